/*
 * Worker-thread task started by ConfirmSendClick: calls deleteTopic on the TopicDetail with the
 * stored content, then calls refreshAdapter from that same thread.
 */
package com.lanravo.beauty;

final class SendReplyTask implements Runnable {
	SendReplyTask(final ConfirmSendClick owner, final int position, final String content) {
		super();
		this.owner = owner;
		this.position = position;
		this.content = content;
	}

	@Override
	public final void run() {
		TopicDetail detail = owner.owner;
		int pos = position;
		detail.deleteTopic(content);
		owner.owner.refreshAdapter();
	}

	final ConfirmSendClick owner;
	private final int position;
	private final String content;
}
