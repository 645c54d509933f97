/*
 * Row click handler for type 14 notifications. It starts TopicDetail with an integer "floor", the
 * topic id as "tid", "notify" as "ref", and the row title, the same extras the type 13 listener
 * sends.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.beauty.TopicDetail;

final class TopicMarkClickListener implements View.OnClickListener {
	TopicMarkClickListener(NotificationAdapter notificationAdapter, int i, String s,
			CharSequence charsequence) {
		adapter = notificationAdapter;
		newfloor = i;
		tid = s;
		topic_list_title = charsequence;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.activity, TopicDetail.class);
		String s = "Notification_floor" + newfloor;
		intent.putExtra("floor", newfloor);
		intent.putExtra("tid", tid);
		intent.putExtra("ref", "notify");
		intent.putExtra("title", topic_list_title);
		adapter.context.startActivity(intent);
	}
	
	final NotificationAdapter adapter;
	private final int newfloor;
	private final String tid;
	private final CharSequence topic_list_title;
}
