/*
 * Confirms a blacklist change with a short toast, shows the loading view, then starts a background
 * thread running BlacklistRefreshTask to reload the user detail.
 */
package com.lanravo.beauty;

import android.view.View;
import android.widget.Toast;

final class BlacklistToggleTask implements Runnable {
	final UserActivity activity;
	
	
	BlacklistToggleTask(UserActivity activity_) {
		activity = activity_;
	}
	
	@Override
	public final void run() {
		// A nonzero blacklistState gets the removal message and zero gets the added message.
		if (activity.blacklistState!=0) {
			Toast.makeText(activity, "黑名单取消成功。", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity, "加入黑名单成功。", Toast.LENGTH_SHORT).show();
		}
		activity.loadingLayout.setVisibility(View.VISIBLE);
		try {
			new Thread(new BlacklistRefreshTask(this)).start();
		} catch (Exception e_) {
			// If the thread fails to start, the loading view is dismissed here so it does not stay
			// visible.
			e_.printStackTrace();
			UserActivity.dismissLoading(activity);
		}
	}
}
