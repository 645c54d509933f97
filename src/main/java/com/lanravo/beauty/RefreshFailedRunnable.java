/*
 * Reports a failed refresh with a long toast and then hides the activity's loading view. The toast
 * shows the exception's message, or the fixed text for a failed refresh when the message is null.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class RefreshFailedRunnable implements Runnable {
	final Notification_Activity activity;

	/**
	 * refresh error
	 */
    private final Exception error;

    RefreshFailedRunnable(Notification_Activity activity, Exception error) {
        this.activity = activity;
        this.error = error;
    }

    public final void run() {
        String message = null;
        // The null check comes first, so an exception without a message falls through to the fixed
        // text instead of throwing.
        if(this.error.getMessage() != null) {
            message = this.error.getMessage().toString();
        }

        if(message != null && message != null) {
            Toast.makeText(this.activity, this.error.getMessage().toString(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.activity, "刷新失败", Toast.LENGTH_LONG).show();
        }

        // Runs on both paths, so loading always ends after the toast.
        this.activity.hideLoading();
    }
}
