/*
 * Posts HideViewRunnable2 with zero delay on a new Handler tied to the calling thread's Looper;
 * that runnable hides the activity's loading layout.
 */
package com.lanravo.beauty;

import android.os.Handler;

final class HideViewDelayRunnable implements Runnable {
	final Notification_Activity activity;

    HideViewDelayRunnable(Notification_Activity activity) {
        this.activity = activity;
    }

    public final void run() {
        new Handler().postDelayed(new HideViewRunnable2(this), 0L);
    }
}
