/*
 * Reports a failed request with a long toast, then ends the loading state through
 * UserActivity.dismissLoading.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class RequestFailedToast2 implements Runnable {
	final UserActivity activity;
	final private Exception error;
	
	
	RequestFailedToast2(UserActivity activity_, Exception e_) {
		activity = activity_;
		
		error = e_;
	}
	
	@Override
	public final void run() {
		// The exception's own message is used when it has one, and a null message falls back to
		// fixed failure text; error must not be null.
		if (error.getMessage()!=null && error.getMessage().toString()!=null) {
			Toast.makeText(activity, error.getMessage().toString(), Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(activity, "请求失败", Toast.LENGTH_LONG).show();
		}
		UserActivity.dismissLoading(activity);
	}
}
