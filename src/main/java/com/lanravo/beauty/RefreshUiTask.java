package com.lanravo.beauty;

import android.view.View;

/**
 * Hides the loading layer and ends the pull-to-refresh state.
 */
final class RefreshUiTask implements Runnable {
	final BlackUserList activity;

	RefreshUiTask(BlackUserList activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.loadingLayout.setVisibility(View.GONE);
		activity.loadingFlag = false;
		activity.listView.completeRefresh();
	}
}
