/*
 * Shows a caller-supplied message as a long toast on the given Context, not the TopicDetail, then
 * calls refreshAdapter on the TopicDetail.
 */
package com.lanravo.beauty;

import android.content.Context;
import android.widget.Toast;

final class ShowContextMessage implements Runnable {
	ShowContextMessage(final TopicDetail owner, final Context context, final String msg) {
		super();
		this.owner = owner;
		this.context = context;
		message = msg;
	}

	@Override
	public final void run() {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
		owner.refreshAdapter();
	}

	final TopicDetail owner;
	private final Context context;
	private final String message;
}
