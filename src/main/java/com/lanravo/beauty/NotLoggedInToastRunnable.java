/*
 * Shows a long fixed toast on the activity and leaves its loading state unchanged.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NotLoggedInToastRunnable implements Runnable {
	final SendSecretSmsNew activity;

	NotLoggedInToastRunnable(SendSecretSmsNew sendsecretsmsnew) {
		activity = sendsecretsmsnew;
	}

	public final void run() {
		Toast.makeText(activity, "\u6CA1\u6709\u767B\u5F55\u6216\u767B\u5F55\u8D85\u65F6", Toast.LENGTH_LONG)
				.show();
	}
}
