/*
 * Broadcasts a refresh_topic_list intent so receivers can reload the topic list, then finishes the
 * TopicDetail activity.
 */
package com.lanravo.beauty;

import android.content.Intent;

final class NotifyListAndFinish implements Runnable {
	NotifyListAndFinish(final TopicDetail owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.sendBroadcast(new Intent("refresh_topic_list"));
		owner.finish();
	}

	final TopicDetail owner;
}
