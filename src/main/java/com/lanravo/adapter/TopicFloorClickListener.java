/*
 * Row click handler for type 13 notifications. It starts TopicDetail with the blog id as "tid",
 * the integer floor read from the blog object as "floor", "notify" as "ref", and the row title.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.beauty.TopicDetail;

final class TopicFloorClickListener implements View.OnClickListener {
	 TopicFloorClickListener(NotificationAdapter notificationAdapter, int i, String s, CharSequence charsequence) {
		adapter = notificationAdapter;
		newfloor = i;
		tid = s;
		topic_list_title = charsequence;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.activity, TopicDetail.class);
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
