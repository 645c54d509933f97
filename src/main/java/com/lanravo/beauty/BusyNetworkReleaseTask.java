/*
 * A Runnable that shows a fixed short toast through Release and then calls its dismissLoading, in
 * that order, in a single run.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class BusyNetworkReleaseTask implements Runnable {
    final Release release;

    BusyNetworkReleaseTask(final Release release) {
        this.release = release;
    }

    @Override
    public void run() {
        Toast.makeText(release, "网络塞车，歇会呗~", Toast.LENGTH_SHORT).show();
        release.dismissLoading();
    }
}
