/*
 * Shows the given message in a long toast and then hides the activity's loading view. It must run
 * on the UI thread because it shows a toast and changes views.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class ErrorMessageRunnable4 implements Runnable {
	final Notification_Activity activity;

	/**
	 * error message
	 */
    private final String message;

    ErrorMessageRunnable4(Notification_Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    public final void run() {
        Toast.makeText(this.activity, this.message, Toast.LENGTH_LONG).show();
        this.activity.hideLoading();
    }
}
