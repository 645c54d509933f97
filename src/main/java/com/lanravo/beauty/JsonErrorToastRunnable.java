/*
 * Reports a JSON error by toasting its message for a long duration and then hiding the activity's
 * loading view, on the UI thread.
 */
package com.lanravo.beauty;

import android.widget.Toast;

import org.json.JSONException;

final class JsonErrorToastRunnable implements Runnable {
	final Notification_Activity activity;

	/**
	 * json exceptoin
	 */
    private final JSONException error;

    JsonErrorToastRunnable(Notification_Activity activity, JSONException error) {
        this.activity = activity;
        this.error = error;
    }

    public final void run() {
        // Requires a non-null message, since toString() is called on it directly.
        Toast.makeText(this.activity, this.error.getMessage().toString(), Toast.LENGTH_LONG).show();
        this.activity.hideLoading();
    }
}
