/*
 * Shows a short toast saying there is no network, then hides the loading view; it does not finish
 * the activity.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NoNetworkToastFinish implements Runnable {
	final Notification_Activity activity;

	NoNetworkToastFinish(Notification_Activity activity) {
		this.activity = activity;
	}

	public final void run() {
		Toast.makeText(this.activity, "木有网络哟~", Toast.LENGTH_SHORT).show();
		this.activity.hideLoading();
	}
}
