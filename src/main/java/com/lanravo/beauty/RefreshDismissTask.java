package com.lanravo.beauty;

/**
 * The user left the blacklist: reload the list, which takes the row off.
 */
final class RefreshDismissTask implements Runnable {
	final BlackUserList activity;

	RefreshDismissTask(BlackUserList activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.refreshList();
	}
}
