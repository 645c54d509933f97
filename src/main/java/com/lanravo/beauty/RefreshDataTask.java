/*
 * Calls loadBlacklistState with the activity's uid and blacklistState values as they are when run
 * starts.
 */
package com.lanravo.beauty;

final class RefreshDataTask implements Runnable {
	final UserActivity activity;
	
	
	RefreshDataTask(UserActivity activity_) {
		activity = activity_;
	}
	
	@Override
	public final void run() {
		UserActivity.loadBlacklistState(activity, activity.uid, activity.blacklistState);
	}
}
