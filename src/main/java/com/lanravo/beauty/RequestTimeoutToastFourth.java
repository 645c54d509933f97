package com.lanravo.beauty;

import android.widget.Toast;

final class RequestTimeoutToastFourth implements Runnable {
	final UserActivity activity;
	
	
	RequestTimeoutToastFourth(UserActivity activity_) {
		activity = activity_;
	}
	
	@Override
	public final void run() {
		// Long timeout toast, then dismissLoading; both need the UI thread.
		Toast.makeText(activity, "请求超时", Toast.LENGTH_LONG).show();
		UserActivity.dismissLoading(activity);
	}
}
