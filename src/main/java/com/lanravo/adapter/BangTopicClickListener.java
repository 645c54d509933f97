/*
 * Opens the Topic_list screen for one grid cell and passes the cell's "bid" string as an extra.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.beauty.Topic_list;

final class BangTopicClickListener implements android.view.View.OnClickListener {

    private final String bid;
    
    final BangGridAdapter adapter;
	
	BangTopicClickListener(BangGridAdapter adapter, String bid) {
		this.adapter = adapter;
		this.bid = bid;
	}

	@Override
	public final void onClick(View view) {
	    	Intent detailta = new Intent();
		// The adapter's activity, not its plain Context, is used both as the intent's source and
		// to start the screen.
		detailta.setClass(adapter.activity, Topic_list.class);
		detailta.putExtra("bid", bid);
		adapter.activity.startActivity(detailta);
	}
}
