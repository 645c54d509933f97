/*
 * Runnable that shows a given message as a long toast on the supplied activity. Run it on a thread
 * with a Looper, such as the UI thread.
 */
package com.lanravo.beauty;

import android.app.Activity;
import android.widget.Toast;

final class ConfigErrorToast implements Runnable {
	private final Activity activity;
	private final String message;
	ConfigErrorToast(Activity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
	}
}
