/*
 * Opens UserActivity for the user in one row of AttentionAdapter, passing "fans" as the from
 * extra.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.beauty.UserActivity;

import java.util.HashMap;

final class FansUserClickListener implements View.OnClickListener
{
	FansUserClickListener(AttentionAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	final AttentionAdapter adapter;
	private final int position;

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent();
		intent.setClass(adapter.activity, UserActivity.class);
		intent.putExtra("from", "fans");
		// The row is read at click time; it must be a HashMap whose uid entry is non-null, or this
		// line throws.
		intent.putExtra("uid", ((HashMap) adapter.data.get(position)).get("uid").toString());
		adapter.activity.startActivity(intent);
	}
}
