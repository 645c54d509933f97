/*
 * Opens UserActivity for the stored uid from the topic detail screen, with a "from" extra of
 * "topicdetailadapter"; the topic list's counterpart passes "topiclistadapter".
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.beauty.UserActivity;

final class UserClickListener2 implements View.OnClickListener {
	final TopicDetailAdapter owner;
	private final String uid;
	UserClickListener2(TopicDetailAdapter o,String u) {
		owner = o;
		uid = u;
	}
	@Override
	public void onClick(View v) {
		final Intent i = new Intent();
		i.setClass(owner.topicDetail, UserActivity.class);
		i.putExtra("from", "topicdetailadapter");
		i.putExtra("uid", uid);
		owner.topicDetail.startActivity(i);
	}
	
}
