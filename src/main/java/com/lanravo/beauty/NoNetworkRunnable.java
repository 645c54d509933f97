/*
 * Shows a short fixed toast and then ends the activity's loading state through stopLoading.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NoNetworkRunnable implements Runnable {
	final SendSecretSmsNew activity;

	NoNetworkRunnable(SendSecretSmsNew sendsecretsmsnew) {
		activity = sendsecretsmsnew;
	}

	public final void run() {
		Toast.makeText(activity, "\u6728\u6709\u7F51\u7EDC\u54DF~", Toast.LENGTH_SHORT).show();
		activity.stopLoading();
	}
}
