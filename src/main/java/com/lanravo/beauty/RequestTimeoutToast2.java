package com.lanravo.beauty;

import android.widget.Toast;

final class RequestTimeoutToast2 implements Runnable {
	final UserActivity activity;
	
	
	RequestTimeoutToast2(UserActivity activity_) {
		activity = activity_;
	}
	
	@Override
	public final void run() {
		// Long timeout toast followed by dismissLoading; both need the UI thread.
		Toast.makeText(activity, "请求超时", Toast.LENGTH_LONG).show();
		UserActivity.dismissLoading(activity);
	}
}
