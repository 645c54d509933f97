package com.lanravo.beauty;

import android.widget.Toast;

final class RequestTimeoutToastThird implements Runnable {
	final UserActivity activity;
	
	
	RequestTimeoutToastThird(UserActivity activity_) {
		activity = activity_;
	}
	
	@Override
	public final void run() {
		// Long timeout toast, then dismissLoading; this must run on the UI thread.
		Toast.makeText(activity, "请求超时", Toast.LENGTH_LONG).show();
		UserActivity.dismissLoading(activity);
	}
}
