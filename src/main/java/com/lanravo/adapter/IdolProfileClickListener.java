/*
 * Row click handler for type 5 notifications. It starts UserActivity with the given uid and a
 * "from" marker; the adapter passes the uid taken from the notification's "userinfo" object.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.beauty.UserActivity;

final class IdolProfileClickListener implements View.OnClickListener {
	IdolProfileClickListener(NotificationAdapter notificationAdapter, String s) {
		adapter = notificationAdapter;
		uid = s;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.activity, UserActivity.class);
		intent.putExtra("uid", uid);
		intent.putExtra("from", "notificationadapter");
		adapter.context.startActivity(intent);
	}
	final NotificationAdapter adapter;
	private final String uid;
}
