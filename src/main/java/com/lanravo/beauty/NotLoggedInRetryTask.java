/*
 * Shows a long not-logged-in or session-expired toast on BlackUserList, and unlike the busy and
 * no-network tasks refreshes nothing.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NotLoggedInRetryTask implements Runnable {
	final BlackUserList activity;

	NotLoggedInRetryTask(BlackUserList activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "没有登录或登录超时", Toast.LENGTH_LONG).show();
	}
}
