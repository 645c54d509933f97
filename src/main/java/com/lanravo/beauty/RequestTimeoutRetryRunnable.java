/*
 * Tells the user in a long toast that the request timed out, then hides the activity's loading
 * view.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class RequestTimeoutRetryRunnable implements Runnable {
	final Notification_Activity activity;

	RequestTimeoutRetryRunnable(Notification_Activity activity) {
		this.activity = activity;
	}

	public final void run() {
		Toast.makeText(this.activity, "请求超时", Toast.LENGTH_LONG).show();
		this.activity.hideLoading();
	}
}
