/*
 * A Runnable that only shows a fixed short toast, with the Release activity as its context, and
 * changes no other state.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class BusyNetworkNotice implements Runnable {
    final Release release;

    BusyNetworkNotice(final Release release) {
        this.release = release;
    }

    @Override
    public void run() {
        Toast.makeText(release, "网络塞车，歇会呗~", Toast.LENGTH_SHORT).show();
    }
}
