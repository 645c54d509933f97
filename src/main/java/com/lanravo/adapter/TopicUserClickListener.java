/*
 * Opens UserActivity for a topic's author from the adapter's HomePage_Activity. It sends the uid
 * captured at bind time and sets from to NewTopicAdapter.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.beauty.UserActivity;

final class TopicUserClickListener implements View.OnClickListener {
	private final String uid;
	final TopicListAdapter adapter;
	
	TopicUserClickListener(TopicListAdapter adapter, String uid) {
		this.adapter = adapter;
		this.uid = uid;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(adapter.activity, UserActivity.class);
		intent.putExtra("from", "NewTopicAdapter" );
		intent.putExtra("uid", uid);
		adapter.activity.startActivity(intent);
	}
}
