/*
 * Avatar click handler for notifications other than type 17. It opens UserActivity with the
 * actor's uid from "userinfo" and a "from" extra naming the notification adapter.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.beauty.UserActivity;

final class UserProfileClickListener implements View.OnClickListener {
	UserProfileClickListener(NotificationAdapter notificationAdapter, String s) {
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
