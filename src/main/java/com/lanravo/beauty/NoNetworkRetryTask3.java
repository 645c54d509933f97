/*
 * Performs the same two steps as NoNetworkReleaseTask: a fixed short toast through Release,
 * followed by dismissLoading.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NoNetworkRetryTask3 implements Runnable {
    final Release release;

    NoNetworkRetryTask3(final Release release) {
        this.release = release;
    }

    @Override
    public void run() {
        Toast.makeText(release, "木有网络哟~", Toast.LENGTH_SHORT).show();
        release.dismissLoading();
    }
}
