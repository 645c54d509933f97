/*
 * Avatar click handler for type 17 notifications. It opens UserActivity for the uid read from the
 * "fuser" object, with a "from" extra naming the notification adapter as the caller.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.beauty.UserActivity;

final class FuserProfileClickListener implements  View.OnClickListener{
	FuserProfileClickListener(NotificationAdapter notificationAdapter, String s) {
		adapter = notificationAdapter;
		uid = s;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.activity, UserActivity.class);
		intent.putExtra("from", "notificationadapter");
		intent.putExtra("uid", uid);
		
		adapter.context.startActivity(intent);
	}
	final NotificationAdapter adapter;
	private final String uid;
}
