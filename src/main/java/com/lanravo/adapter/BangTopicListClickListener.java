/*
 * Row click handler for type 6 notifications. It opens the Topic_list screen for one bang, passing
 * its id as the "bid" extra. The Intent is built on the adapter's activity and started through the
 * adapter's context.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.beauty.Topic_list;

final class BangTopicListClickListener implements View.OnClickListener {
	BangTopicListClickListener(NotificationAdapter notificationAdapter, String s) {
		adapter = notificationAdapter;
		bid = s;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.activity, Topic_list.class);
		intent.putExtra("bid", bid);
		adapter.context.startActivity(intent);
	}
	
	final NotificationAdapter adapter;
	private final String bid;
}
