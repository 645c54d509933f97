package com.lanravo.beauty;

final class BlacklistRefreshTask implements Runnable {
	final BlacklistToggleTask parent;
	
	
	BlacklistRefreshTask(BlacklistToggleTask parent_) {
		parent = parent_;
	}
	
	@Override
	public final void run() {
		// Runs on a background thread; the loadUserDetail result is ignored.
		parent.activity.loadUserDetail();
	}
}
