/*
 * Shows a fixed short toast saying no network is available; since it shows a toast, run needs a
 * thread with a Looper, such as the UI thread.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NoNetworkToastThird implements Runnable {
	final UserActivity activity;
	
	
	NoNetworkToastThird(UserActivity activity_) {
		activity = activity_;
	}
	
	@Override
	public final void run() {
		// dismissLoading is called right after the toast.
		Toast.makeText(activity, "木有网络哟~", Toast.LENGTH_SHORT).show();
		UserActivity.dismissLoading(activity);
	}
}
