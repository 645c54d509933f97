/*
 * Runnable that shows a long timeout toast on the BlackUserList screen and then calls its
 * refreshUi to redraw it.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class TimeoutRetryTask implements Runnable {
	final BlackUserList activity;

	TimeoutRetryTask(BlackUserList activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "请求超时", Toast.LENGTH_LONG).show();
		activity.refreshUi();
	}
}
