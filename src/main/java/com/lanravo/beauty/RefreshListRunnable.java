package com.lanravo.beauty;

import android.view.View;

final class RefreshListRunnable implements Runnable {
	final SendSmsTask task;

	RefreshListRunnable(SendSmsTask sendsmstask) {
		task = sendsmstask;
	}

	/**
	 * Runs on the UI thread. It removes the deleted entry, refreshes the list when an adapter exists
	 * and always hides loading.
	 */
	public final void run() {
		task.parent.activity.messageList.remove(task.itemIndex);
		if (task.parent.activity.chatAdapter != null)
			task.parent.activity.chatAdapter.notifyDataSetChanged();
		task.parent.activity.loadingView.setVisibility(View.GONE);
	}
}
