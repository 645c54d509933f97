/*
 * Shows a long fixed toast after a request times out and then ends the activity's loading state.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class RequestTimeoutRunnable implements Runnable {
	final SendSecretSmsNew activity;

	RequestTimeoutRunnable(SendSecretSmsNew sendsecretsmsnew) {
		activity = sendsecretsmsnew;
	}

	public final void run() {
		Toast.makeText(activity, "\u8BF7\u6C42\u8D85\u65F6", Toast.LENGTH_LONG).show();
		activity.stopLoading();
	}
}
