/*
 * Opens Topic_list with a favorite's "bid" when the row's picture is tapped.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.beauty.Topic_list;

final class FavoriteTopicClickListener implements android.view.View.OnClickListener {

    private final String bid;
    
    final FavoriteAdapter adapter;
	
	FavoriteTopicClickListener(FavoriteAdapter adapter, String bid) {
		this.adapter = adapter;
		this.bid = bid;
	}

	@Override
	public final void onClick(View view) {
	    Intent detailta = new Intent();
		// The Collection activity held by the adapter is both the intent's source and the
		// component that starts it.
		detailta.setClass(adapter.activity, Topic_list.class);
		detailta.putExtra("bid", bid);
		adapter.activity.startActivity(detailta);
	}
}
