/*
 * Shows a long reply-success toast on the supplied Context rather than the TopicDetail, then calls
 * refreshAdapter on the TopicDetail.
 */
package com.lanravo.beauty;

import android.content.Context;
import android.widget.Toast;

final class ReplySuccessToast implements Runnable {
	ReplySuccessToast(final TopicDetail owner, final Context context) {
		super();
		this.owner = owner;
		this.context = context;
	}

	@Override
	public final void run() {
		Toast.makeText(context, "回复成功", Toast.LENGTH_LONG).show();
		owner.refreshAdapter();
	}

	final TopicDetail owner;
	private final Context context;
}
