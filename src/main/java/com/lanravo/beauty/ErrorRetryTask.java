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
			Toast.makeText(activity, error.getMessage(), 1).show();
		else
			Toast.makeText(activity, "请求失败", 1).show();
		activity.refreshUi();
	}
}
