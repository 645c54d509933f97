/*
 * Shows the given message as a long toast on More_Activity. It needs a thread with a Looper, such
 * as the UI thread.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class ErrorMessageRunnable3 implements Runnable {
	final More_Activity activity;
	private final String message;
	ErrorMessageRunnable3(More_Activity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
	}
}
