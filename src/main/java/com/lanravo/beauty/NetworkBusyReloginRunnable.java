/*
 * Shows a short fixed toast and then stops the activity's loading state.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NetworkBusyReloginRunnable implements Runnable {
	final SendSecretSmsNew activity;

	NetworkBusyReloginRunnable(SendSecretSmsNew sendsecretsmsnew) {
		activity = sendsecretsmsnew;
	}

	public final void run() {
		Toast.makeText(activity, "\u7F51\u7EDC\u585E\u8F66\uFF0C\u6B47\u4F1A\u5457~", Toast.LENGTH_SHORT)
				.show();
		// Ending the loading state is the only difference from NetworkBusyToastRunnable, which
		// shows the same text.
		activity.stopLoading();
	}
}
