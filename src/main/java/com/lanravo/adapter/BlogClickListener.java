/*
 * Row click handler for type 10 notifications. It opens TopicDetail with the id the adapter read
 * from the blog object's "id" key as "tid", "notify" as "ref", and the row title as "title". It
 * sends no floor extra.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.beauty.TopicDetail;

final class BlogClickListener implements View.OnClickListener {
	BlogClickListener(NotificationAdapter notificationAdapter, String s, CharSequence charsequence) {
		adapter = notificationAdapter;
		tid = s;
		topic_list_title = charsequence;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.activity, TopicDetail.class);
		intent.putExtra("tid", tid);
		intent.putExtra("ref", "notify");
		intent.putExtra("title", topic_list_title);
		adapter.context.startActivity(intent);
	}
	
	final NotificationAdapter adapter;
	private final String tid;
	private final CharSequence topic_list_title;
}
