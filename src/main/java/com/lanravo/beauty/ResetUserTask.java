/*
 * Runnable that calls UserActivity.reloadUser for the held activity each time it runs.
 */
package com.lanravo.beauty;

final class ResetUserTask implements Runnable {
	final UserActivity activity;
	
	
	ResetUserTask(UserActivity activity_) {
		activity = activity_;
	}
	
	@Override
	public final void run() {
		UserActivity.reloadUser(activity);
	}
}
