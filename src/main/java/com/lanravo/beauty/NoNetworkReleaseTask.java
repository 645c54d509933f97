/*
 * A Runnable that shows a fixed short toast through Release and then calls dismissLoading, with
 * the toast coming first.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NoNetworkReleaseTask implements Runnable {
    final Release release;

    NoNetworkReleaseTask(final Release release) {
        this.release = release;
    }

    @Override
    public void run() {
        Toast.makeText(release, "木有网络哟~", Toast.LENGTH_SHORT).show();
        release.dismissLoading();
    }
}
