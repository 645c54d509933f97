/*
 * Shows a long request-timeout toast on the TopicDetail, then calls refreshAdapter so the list
 * redraws.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class RequestTimeoutReply implements Runnable {
	RequestTimeoutReply(final TopicDetail owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void run() {
		Toast.makeText(owner, "请求超时", Toast.LENGTH_LONG).show();
		owner.refreshAdapter();
	}

	final TopicDetail owner;
}
