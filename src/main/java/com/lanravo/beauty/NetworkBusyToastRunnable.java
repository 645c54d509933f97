/*
 * Shows a short fixed toast on the activity, leaving its loading state untouched.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NetworkBusyToastRunnable implements Runnable {
	final SendSecretSmsNew activity;

	NetworkBusyToastRunnable(SendSecretSmsNew sendsecretsmsnew) {
		activity = sendsecretsmsnew;
	}

	public final void run() {
		Toast.makeText(activity, "\u7F51\u7EDC\u585E\u8F66\uFF0C\u6B47\u4F1A\u5457~", Toast.LENGTH_SHORT)
				.show();
	}
}
