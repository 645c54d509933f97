/*
 * Shows a short no-network toast on the BlackUserList screen, then calls that screen's refreshUi
 * method.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NoNetworkRetryTask implements Runnable {
	final BlackUserList activity;

	NoNetworkRetryTask(BlackUserList activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "木有网络哟~", Toast.LENGTH_SHORT).show();
		activity.refreshUi();
	}
}
