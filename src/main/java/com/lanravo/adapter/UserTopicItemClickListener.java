/*
 * Opens TopicDetail for the stored topic id, passed as the "tid" extra, when a user topic row is
 * tapped; it starts from the UserActivity held by UserTopicAdapter.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.beauty.TopicDetail;

final class UserTopicItemClickListener implements View.OnClickListener {
	final UserTopicAdapter owner;
	private final String tid;
	UserTopicItemClickListener(UserTopicAdapter o,String t) {
		owner = o;
		tid = t;
	}
	@Override
	public void onClick(View arg0) {
		Intent i = new Intent();
		i.setClass(owner.activity, TopicDetail.class);
		i.putExtra("tid", tid);
		owner.activity.startActivity(i);
	}
	
}
