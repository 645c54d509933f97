package com.lanravo.beauty;

import android.widget.Toast;

final class NotLoggedInWarning implements Runnable {
	final UserActivity activity;
	
	
	NotLoggedInWarning(UserActivity activity_) {
		activity = activity_;
	}
	
	@Override
	public final void run() {
		// Long toast only; unlike the failure toasts, this does not call dismissLoading.
		Toast.makeText(activity, "没有登录或登录超时", Toast.LENGTH_LONG).show();
	}
}
