/*
 * Shows a short toast saying the network is congested and the user should rest a moment, then
 * hides the activity's loading view.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NetworkBusyRetryRunnable implements Runnable {
	final Notification_Activity activity;

	NetworkBusyRetryRunnable(Notification_Activity activity) {
		this.activity = activity;
	}

	public final void run() {
		Toast.makeText(this.activity, "网络塞车，歇会呗~", Toast.LENGTH_SHORT).show();
		this.activity.hideLoading();
	}
}
