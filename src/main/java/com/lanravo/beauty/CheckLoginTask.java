/*
 * Loads the user detail and loads topics with a true flag only when that load reports success.
 */
package com.lanravo.beauty;

final class CheckLoginTask implements Runnable {
	final UserActivity activity;
	
	
	CheckLoginTask(UserActivity activity_) {
		activity = activity_;
	}
	
	@Override
	public final void run() {
		final boolean flag = activity.loadUserDetail();
		if (flag) {
			UserActivity.loadTopics(activity, true);
		}
	}
}
