/*
 * Posts a HideViewTask through a new Handler with zero delay, so it runs after the current message
 * finishes.
 */
package com.lanravo.beauty;

import android.os.Handler;

final class ActivityHideDelayScheduler implements Runnable {
    final Bang_Activity activity;

    ActivityHideDelayScheduler(final Bang_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        new Handler().postDelayed(new HideViewTask(this), 0L);
    }
}
