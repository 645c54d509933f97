/*
 * Shows a short network-busy toast on the BlackUserList screen, then calls that screen's refreshUi
 * method.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NetworkBusyRetryTask implements Runnable {
	final BlackUserList activity;

	NetworkBusyRetryTask(BlackUserList activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "网络塞车，歇会呗~", Toast.LENGTH_SHORT).show();
		activity.refreshUi();
	}
}
