/*
 * Runnable that calls UserActivity.reloadUser for the held activity each time it runs.
 */
package com.lanravo.beauty;

final class ReloadUserTask implements Runnable {
	final UserActivity activity;
	
	
	ReloadUserTask(UserActivity activity_) {
		activity = activity_;
	}
	
	@Override
	public final void run() {
		UserActivity.reloadUser(activity);
	}
}
