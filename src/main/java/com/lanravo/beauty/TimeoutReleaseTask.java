/*
 * A Runnable that shows a fixed long toast through Release and then calls dismissLoading, in that
 * order.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class TimeoutReleaseTask implements Runnable {
    final Release release;

    TimeoutReleaseTask(final Release release) {
        this.release = release;
    }

    @Override
    public void run() {
        Toast.makeText(release, "请求超时", Toast.LENGTH_LONG).show();
        release.dismissLoading();
    }
}
