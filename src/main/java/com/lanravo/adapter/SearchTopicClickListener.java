/*
 * Starts TopicDetail from the search results activity with the tapped topic's tid as the only
 * extra. Unlike the recommend list, it sends no floor value.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.beauty.TopicDetail;

final class SearchTopicClickListener implements View.OnClickListener {
	final SearchTopicAdapter adapter;
	private final String tid;

	SearchTopicClickListener(SearchTopicAdapter adapter, String tid) {
		this.adapter = adapter;
		this.tid = tid;
	}

	@Override
	public final void onClick(View v) {
		Intent localIntent = new Intent();
		localIntent.setClass(adapter.activity, TopicDetail.class);
		localIntent.putExtra("tid", tid);
		adapter.activity.startActivity(localIntent);
	}
}
