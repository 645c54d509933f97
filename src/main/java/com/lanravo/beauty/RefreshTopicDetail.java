/*
 * Only calls refreshAdapter on the TopicDetail, for code that must hand it over as a Runnable.
 */
package com.lanravo.beauty;

final class RefreshTopicDetail implements Runnable {
	RefreshTopicDetail(final TopicDetail owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.refreshAdapter();
	}

	final TopicDetail owner;
}
