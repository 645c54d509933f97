/*
 * Opens the user screen for one fans row. A click sends an Intent from the adapter's Fans activity
 * to UserActivity, with from set to fans.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.beauty.UserActivity;

import java.util.HashMap;

final class FansItemClickListener implements View.OnClickListener {
	private final int position;
	final FansAdapter adapter;
	
	FansItemClickListener(FansAdapter adapter, int i) {
		this.adapter = adapter;
		position = i;
	}

	@Override
	public final void onClick( View view) {
		Intent intent = new Intent();
		intent.setClass( adapter.fans, UserActivity.class);
		intent.putExtra("from", "fans");
		// The uid is read at click time from the adapter's data at the captured position, using
		// toString.
		intent.putExtra( "uid", ((HashMap)adapter.data.get(position)).get("uid").toString() );
		adapter.fans.startActivity(intent);
	}
}
