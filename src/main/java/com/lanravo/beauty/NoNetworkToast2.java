package com.lanravo.beauty;

import android.widget.Toast;

final class NoNetworkToast2 implements Runnable {
	final UserActivity activity;
	
	
	NoNetworkToast2(UserActivity activity_) {
		activity = activity_;
	}
	
	@Override
	public final void run() {
		// Short toast, then dismissLoading on the same thread.
		Toast.makeText(activity, "木有网络哟~", Toast.LENGTH_SHORT).show();
		UserActivity.dismissLoading(activity);
	}
}
