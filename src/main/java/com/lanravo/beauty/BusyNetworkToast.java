/*
 * A Runnable that shows one fixed short toast through Release. Unlike BusyNetworkReleaseTask, it
 * never calls dismissLoading.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class BusyNetworkToast implements Runnable {
    final Release release;

    BusyNetworkToast(final Release release) {
        this.release = release;
    }

    @Override
    public void run() {
        Toast.makeText(release, "网络塞车，歇会呗~", Toast.LENGTH_SHORT).show();
    }
}
