/*
 * Opens the Topic_list screen for the stored bid, passing it as the "bid" extra and starting it
 * from the activity held by ChooseBangAdapter.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.beauty.Topic_list;

final class TopicBidClickListener implements View.OnClickListener {
	final ChooseBangAdapter owner;
	private final String bid;
	TopicBidClickListener(ChooseBangAdapter o,String b) {
		owner = o;
		bid = b;
	}
	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent();
		intent.setClass(owner.chooseBangFlag, Topic_list.class);
		intent.putExtra("bid", bid);
		owner.chooseBangFlag.startActivity(intent);
	}
	
}
