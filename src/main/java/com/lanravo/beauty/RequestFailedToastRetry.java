package com.lanravo.beauty;

import android.widget.Toast;

final class RequestFailedToastRetry implements Runnable {
	final UserActivity activity;
	final private Exception error;
	
	
	RequestFailedToastRetry(UserActivity activity_, Exception e_) {
		activity = activity_;
		
		error = e_;
	}
	
	@Override
	public final void run() {
		// A null exception message falls back to fixed text; dismissLoading runs in both cases.
		if (error.getMessage()!=null && error.getMessage().toString()!=null) {
			Toast.makeText(activity, error.getMessage().toString(), Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(activity, "请求失败", Toast.LENGTH_LONG).show();
		}
		UserActivity.dismissLoading(activity);
	}
}
