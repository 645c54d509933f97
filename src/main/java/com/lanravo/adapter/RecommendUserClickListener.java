/*
 * Opens UserActivity for the uid bound at creation when an avatar is tapped. A "from" extra set to
 * RecommendTopicAdapter goes with it, and the screen is started from the adapter's activity.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.beauty.UserActivity;

final class RecommendUserClickListener implements View.OnClickListener {
	final RecommendTopicAdapter adapter;
	private final String uid;

	RecommendUserClickListener(RecommendTopicAdapter adapter, String uid) {
		this.adapter = adapter;
		this.uid = uid;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.activity, UserActivity.class);
		intent.putExtra("from", "RecommendTopicAdapter");
		intent.putExtra("uid", uid);
		adapter.activity.startActivity(intent);
	}
}
