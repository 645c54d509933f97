/*
 * Click listener that opens the Topic_list activity from the TopicDetail, passing the board id
 * along.
 */
package com.lanravo.beauty;

import android.content.Intent;
import android.view.View;

final class OpenTopicListClick implements View.OnClickListener {
	OpenTopicListClick(final TopicDetail owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onClick(final View v) {
		Intent i = new Intent();
		i.setClass(owner, Topic_list.class);
		// bangId is read at click time under the extra key bid, so the current value is always
		// sent.
		i.putExtra("bid", owner.bangId);
		owner.startActivity(i);
	}

	final TopicDetail owner;
}
