/*
 * Runnable that reports a failed request as a long toast on the activity, using the exception's
 * message when there is one and a fixed fallback text otherwise.
 */
package com.lanravo.beauty;

import android.app.Activity;
import android.widget.Toast;

final class ConfigExceptionToast implements Runnable {
	private final Exception exception;
	private final Activity activity;
	ConfigExceptionToast(Exception exception, Activity activity) {
		this.exception = exception;
		this.activity = activity;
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
