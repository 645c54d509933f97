/*
 * Opens the TopicDetail screen for one topic when its row is tapped. The bound tid and a floor
 * value of 0 go in as intent extras, and the screen is started from the adapter's activity.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.beauty.TopicDetail;

final class RecommendTopicClickListener implements View.OnClickListener {
	final RecommendTopicAdapter adapter;
	private final String tid;

	RecommendTopicClickListener(RecommendTopicAdapter adapter, String tid) {
		this.adapter = adapter;
		this.tid = tid;
	}

	@Override
	public final void onClick(View v) {
		Intent localIntent = new Intent();
		localIntent.setClass(adapter.activity, TopicDetail.class);
		localIntent.putExtra("tid", tid);
		int floor = 0;
		localIntent.putExtra("floor", floor);
		adapter.activity.startActivity(localIntent);
	}
}
