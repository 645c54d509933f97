package com.lanravo.beauty;

import android.widget.Toast;

final class NotLoggedInWarningThird implements Runnable {
	final UserActivity activity;
	
	
	NotLoggedInWarningThird(UserActivity activity_) {
		activity = activity_;
	}
	
	@Override
	public final void run() {
		// Long toast only; this does not call dismissLoading.
		Toast.makeText(activity, "没有登录或登录超时", Toast.LENGTH_LONG).show();
	}
}
