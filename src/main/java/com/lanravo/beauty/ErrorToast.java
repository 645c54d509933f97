/*
 * Shows the exception's message as a long toast on the home page, or a fixed fallback text when
 * the message is null. Unlike DetailsErrorToast, it does not hide any loading indicator.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class ErrorToast implements Runnable {
	final HomePage_Activity activity;
	private final Exception error;

	ErrorToast(HomePage_Activity homePage_Activity, Exception exception) {
		activity = homePage_Activity;
		error = exception;
	}

	@Override
	public final void run() {
		if(error.getMessage() != null && error.getMessage().toString() != null) {
			Toast.makeText(activity, error.getMessage().toString(), Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(activity, "请求失败", Toast.LENGTH_LONG).show();
		}
	}
}
