/*
 * Shows a JSON parsing error's message in a long toast, then hides the activity's loading view. It
 * must run on the UI thread.
 */
package com.lanravo.beauty;

import android.widget.Toast;

import org.json.JSONException;

final class JsonErrorFinishRunnable implements Runnable {
	final Notification_Activity activity;

	/**
	 * json error
	 */
    private final JSONException error;

    JsonErrorFinishRunnable(Notification_Activity activity, JSONException error) {
        this.activity = activity;
        this.error = error;
    }

    public final void run() {
        // The exception must carry a message, because toString() is called on getMessage() without
        // a null check.
        Toast.makeText(this.activity, error.getMessage().toString(), Toast.LENGTH_LONG).show();
        this.activity.hideLoading();
    }
}
