/*
 * Opens TopicDetail from a CommentAdapter row. A click sends the getUrl value of the ShareContent
 * item as tid, together with the floor captured at construction, and starts from the adapter's
 * activity.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.beauty.TopicDetail;
import com.lanravo.model.ShareContent;

final class TopicOpenListener implements View.OnClickListener {
	private final int position;
	private final int floor;
	final CommentAdapter adapter;
	
	TopicOpenListener(CommentAdapter adapter, int position, int floor) {
		this.adapter = adapter;
		this.position = position;
		this.floor = floor;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(adapter.activity, TopicDetail.class);
		// The item is fetched at click time, so it is whatever the adapter's items list holds at
		// that index then.
		intent.putExtra("tid", ((ShareContent)adapter.items.get(position)).getUrl());
		intent.putExtra("floor", floor);
		adapter.activity.startActivity(intent);
	}
}
