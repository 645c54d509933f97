/*
 * Shows the given message in a long toast and then hides the activity's loading view. It must run
 * on the UI thread, since it touches views.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class ToastMessageRunnable2 implements Runnable {
	final Notification_Activity activity;

    /**
     * toast message
     */
    private final String message;

    ToastMessageRunnable2(Notification_Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    public final void run() {
        Toast.makeText(this.activity, message, Toast.LENGTH_LONG).show();
        // Called after the toast is queued, so the message and the end of loading appear together.
        this.activity.hideLoading();
    }
}
