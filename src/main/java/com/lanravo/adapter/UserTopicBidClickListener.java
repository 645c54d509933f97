/*
 * Click handler for a user topic row's image. It opens Topic_list with the stored bid as the "bid"
 * extra, starting it from the UserActivity held by UserTopicAdapter.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.beauty.Topic_list;

final class UserTopicBidClickListener implements View.OnClickListener {
	final UserTopicAdapter owner;
	private final String bid;
	UserTopicBidClickListener(UserTopicAdapter o,String b) {
		owner = o;
		bid = b;
	}
	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent();
		intent.setClass(owner.activity, Topic_list.class);
		intent.putExtra("bid", bid);
		owner.activity.startActivity(intent);
	}
	
}
