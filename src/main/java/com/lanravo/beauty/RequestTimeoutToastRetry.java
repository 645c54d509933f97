package com.lanravo.beauty;

import android.widget.Toast;

final class RequestTimeoutToastRetry implements Runnable {
	final UserActivity activity;
	
	
	RequestTimeoutToastRetry(UserActivity activity_) {
		activity = activity_;
	}
	
	@Override
	public final void run() {
		// Long toast, then dismissLoading; this needs the UI thread.
		Toast.makeText(activity, "请求超时", Toast.LENGTH_LONG).show();
		UserActivity.dismissLoading(activity);
	}
}
