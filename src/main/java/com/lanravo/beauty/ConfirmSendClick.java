/*
 * Dialog button listener that, on any button press, starts a new thread running SendReplyTask with
 * the stored position and content, so that work stays off the UI thread.
 */
package com.lanravo.beauty;

import android.content.DialogInterface;

final class ConfirmSendClick implements DialogInterface.OnClickListener {
	ConfirmSendClick(final TopicDetail owner2, final int position, final String content) {
		super();
		owner = owner2;
		this.position = position;
		this.content = content;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		(new Thread(new SendReplyTask(this, position, content))).start();
	}

	/**
	 * Read by SendReplyTask to reach the TopicDetail.
	 */
	final TopicDetail owner;
	private final int position;
	private final String content;
}
