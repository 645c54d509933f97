/*
 * Opens UserActivity from the user search results for the uid bound to the tapped row, with the
 * intent's "from" extra set to SearchUserAdapter.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.beauty.UserActivity;

final class SearchUserClickListener implements View.OnClickListener {
	final SearchUserAdapter adapter;
	private final String uid;

	SearchUserClickListener(SearchUserAdapter adapter, String uid) {
		this.adapter = adapter;
		this.uid = uid;
	}

	@Override
	public final void onClick(View v) {
		Intent localIntent = new Intent();
		localIntent.setClass(adapter.activity, UserActivity.class);
		localIntent.putExtra("from", "SearchUserAdapter");
		localIntent.putExtra("uid", uid);
		adapter.activity.startActivity(localIntent);
	}
}
