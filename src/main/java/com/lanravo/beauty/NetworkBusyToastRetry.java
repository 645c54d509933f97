package com.lanravo.beauty;

import android.widget.Toast;

final class NetworkBusyToastRetry implements Runnable {
	final UserActivity activity;
	
	
	NetworkBusyToastRetry(UserActivity activity_) {
		activity = activity_;
	}
	
	@Override
	public final void run() {
		// Short toast, then dismissLoading; run this on the UI thread.
		Toast.makeText(activity, "网络塞车，歇会呗~", Toast.LENGTH_SHORT).show();
		UserActivity.dismissLoading(activity);
	}
}
