/*
 * Shows a given message as a long toast and then ends the activity's loading state.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class ShowMessageRunnable implements Runnable {
	final SendSecretSmsNew activity;
	private final String message;

	ShowMessageRunnable(SendSecretSmsNew sendsecretsmsnew, String s) {
		activity = sendsecretsmsnew;
		message = s;
	}

	public final void run() {
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
		activity.stopLoading();
	}
}
