/*
 * Reports a failed request in a long toast and then hides the loading view. The toast shows the
 * exception's message, or a fixed request-failed text when that message is null.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class RequestFailedFinishRunnable implements Runnable {
	final Notification_Activity activity;

	/**
	 * request error
	 */
    private final Exception error;

    RequestFailedFinishRunnable(Notification_Activity activity, Exception error) {
        this.activity = activity;
        this.error = error;
    }

    public final void run() {
        String message = null;
        // Testing for null before calling toString() keeps a message-less exception from throwing
        // here.
        if(this.error.getMessage() != null) {
            message = this.error.getMessage().toString();
        }

        if(message != null && message != null) {
            Toast.makeText(this.activity, this.error.getMessage().toString(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.activity, "请求失败", Toast.LENGTH_LONG).show();
        }

        // Reached on both branches, so the loading view is hidden however the message was chosen.
        this.activity.hideLoading();
    }
}
