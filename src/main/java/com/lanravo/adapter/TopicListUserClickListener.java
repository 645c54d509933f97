/*
 * Avatar click handler for TopicListAdapter2. It opens UserActivity for the stored uid with a
 * "from" extra of "topiclistadapter", starting it from the Topic_list activity.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.beauty.UserActivity;

final class TopicListUserClickListener implements View.OnClickListener {
	final TopicListAdapter2 owner;
	private final String uid;
	TopicListUserClickListener(TopicListAdapter2 o,String u) {
		owner = o;
		uid = u;
	}
	@Override
	public void onClick(View v) {
		final Intent i = new Intent();
		i.setClass(owner.topicList, UserActivity.class);
		i.putExtra("from", "topiclistadapter");
		i.putExtra("uid", uid);
		owner.topicList.startActivity(i);
	}
	
}
