/*
 * Opens TopicDetail for one topic row from the adapter's HomePage_Activity. It sends the tid
 * captured when the row was bound and a floor of 0.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.beauty.TopicDetail;

final class TopicDetailClickListener implements View.OnClickListener {
	private final String tid;
	final TopicListAdapter adapter;
	
	TopicDetailClickListener(TopicListAdapter adapter, String tid) {
		this.adapter = adapter;
		this.tid = tid;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(adapter.activity, TopicDetail.class);
		intent.putExtra("tid", tid);
		intent.putExtra("floor", 0);
		adapter.activity.startActivity(intent);
	}
}
