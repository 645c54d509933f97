/*
 * Shows the stored message as a long toast on the home page, without touching any loading
 * indicator.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class MessageToast implements Runnable {
	final HomePage_Activity activity;
	private final String message;

	MessageToast(HomePage_Activity homePage_Activity, String s) {
		activity = homePage_Activity;
		message = s;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
	}
}
