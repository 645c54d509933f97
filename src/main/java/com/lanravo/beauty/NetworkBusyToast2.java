package com.lanravo.beauty;

import android.widget.Toast;

final class NetworkBusyToast2 implements Runnable {
	final UserActivity activity;
	
	
	NetworkBusyToast2(UserActivity activity_) {
		activity = activity_;
	}
	
	@Override
	public final void run() {
		// Short toast, then dismissLoading; the caller must be on the UI thread.
		Toast.makeText(activity, "网络塞车，歇会呗~", Toast.LENGTH_SHORT).show();
		UserActivity.dismissLoading(activity);
	}
}
