/*
 * Shows a caller-supplied message as a long toast over the activity; the message is fixed when the
 * object is built, so every run shows the same text.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class BangToast implements Runnable {
	final Bang_Activity activity;
	final private String message;
	
	
	BangToast(Bang_Activity activity_, String message_) {
		activity = activity_;
		
		message = message_;
	}
	
	@Override
	public final void run() {
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
	}
}
