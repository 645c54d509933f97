package com.lanravo.beauty;

import android.widget.Toast;

final class ReportSuccessToast2 implements Runnable {
	final UserActivity activity;
	
	
	ReportSuccessToast2(UserActivity activity_) {
		activity = activity_;
	}
	
	@Override
	public final void run() {
		// Short toast on success, then dismissLoading, the same as the failure toasts.
		Toast.makeText(activity, "举报成功", Toast.LENGTH_SHORT).show();
		UserActivity.dismissLoading(activity);
	}
}
