/*
 * On BlackUserList, shows a long toast with the exception's message, or a generic request-failed
 * text when the message is null, then calls refreshUi.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class ErrorRetryTask implements Runnable {
	final BlackUserList activity;
	private final Exception error;

	ErrorRetryTask(BlackUserList activity, Exception error) {
		this.activity = activity;
		this.error = error;
	}

	@Override
	public final void run() {
		if (error.getMessage() != null)
			Toast.makeText(activity, error.getMessage(), Toast.LENGTH_LONG).show();
		else
			Toast.makeText(activity, "请求失败", Toast.LENGTH_LONG).show();
		activity.refreshUi();
	}
}
