package com.lanravo.beauty;

import android.widget.Toast;

final class ErrorMessageToastRetry implements Runnable {
	final UserActivity activity;
	final private String message;
	
	
	ErrorMessageToastRetry(UserActivity activity_, String message_) {
		activity = activity_;
		
		message = message_;
	}
	
	@Override
	public final void run() {
		// Shows the given message as a long toast, then calls dismissLoading.
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
		UserActivity.dismissLoading(activity);
	}
}
