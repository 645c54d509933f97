/*
 * Posts ReloadDelayTask through a new Handler with zero delay, so it runs after the current
 * message is handled.
 */
package com.lanravo.beauty;

import android.os.Handler;

final class ReloadDelayScheduler implements Runnable {
    final TopicDetail detail;

    ReloadDelayScheduler(final TopicDetail detail) {
        this.detail = detail;
    }

    @Override
    public final void run() {
        new Handler().postDelayed(new ReloadDelayTask(this), 0L);
    }
}
