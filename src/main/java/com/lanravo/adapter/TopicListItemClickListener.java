/*
 * Row click handler for TopicListAdapter2. It opens the TopicDetail screen for the stored id,
 * passed as the "tid" extra, and starts it from the Topic_list activity.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.beauty.TopicDetail;

final class TopicListItemClickListener implements View.OnClickListener {
	final TopicListAdapter2 owner;
	private final String id;
	TopicListItemClickListener(TopicListAdapter2 o,String i) {
		owner = o;
		id = i;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("tid", id);
		intent.setClass(owner.topicList, TopicDetail.class);
		owner.topicList.startActivity(intent);
	}
	
}
