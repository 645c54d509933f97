/*
 * Runnable that reports a failed request on More_Activity as a long toast, using the exception's
 * message when there is one and a fixed fallback text otherwise.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class ExceptionRunnable implements Runnable {
	final More_Activity activity;
	private final Exception exception;
	ExceptionRunnable(More_Activity activity, Exception exception) {
		this.activity = activity;
		this.exception = exception;
	}

	@Override
	public final void run() {
		// A null message, e.g. from new Exception(), selects the fallback text.
		if (exception.getMessage() != null && exception.getMessage().toString() != null) {
			Toast.makeText(activity, exception.getMessage().toString(), Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(activity, "请求失败", Toast.LENGTH_LONG).show();
		}
	}
}
