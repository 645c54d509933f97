/*
 * Click handler that opens UserActivity for the given uid from the notification list, marking the
 * source as secretSmsAdapter in the from extra.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.beauty.UserActivity;

final class OpenSenderClickListener implements View.OnClickListener { // 打开用户主页

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.activity, UserActivity.class);
		intent.putExtra("uid", uid);
		intent.putExtra("from", "secretSmsAdapter");
		// The intent is built with the adapter's activity but started through its context.
		adapter.context.startActivity(intent);
	}

	OpenSenderClickListener(NotificationListAdapter owner, String uid) {
		adapter = owner;
		this.uid = uid;
	}
	final NotificationListAdapter adapter;
	private final String uid;
}
