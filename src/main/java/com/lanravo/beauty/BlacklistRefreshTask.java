package com.lanravo.beauty;

final class BlacklistRefreshTask implements Runnable {
	final BlacklistToggleTask parent;
	
	
	BlacklistRefreshTask(BlacklistToggleTask parent_) {
		parent = parent_;
	}
	
	@Override
	public final void run() {
		// Runs on a background thread; the loading view is hidden once the refresh finishes,
		// whatever loadUserDetail returns.
		parent.activity.loadUserDetail();
		UserActivity.dismissLoading(parent.activity);
	}
}
