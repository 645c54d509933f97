/*
 * Opens UserActivity for the author's uid when a search result's cover is tapped. The "from" extra
 * is set to SearchTopicAdapter, and the screen is started from the search results activity.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.beauty.UserActivity;

final class SearchTopicUserClickListener implements View.OnClickListener {
	final SearchTopicAdapter adapter;
	private final String uid;

	SearchTopicUserClickListener(SearchTopicAdapter adapter, String uid) {
		this.adapter = adapter;
		this.uid = uid;
	}

	@Override
	public final void onClick(View v) {
		Intent localIntent = new Intent();
		localIntent.setClass(adapter.activity, UserActivity.class);
		localIntent.putExtra("uid", uid);
		localIntent.putExtra("from", "SearchTopicAdapter");
		adapter.activity.startActivity(localIntent);
	}
}
