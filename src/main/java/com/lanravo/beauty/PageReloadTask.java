/*
 * Worker-thread task started by PageStepper that loads the comments of the owner's currentPage
 * from pageUrl through loadCommentsByFloor.
 */
package com.lanravo.beauty;

final class PageReloadTask implements Runnable {
	PageReloadTask(final PageStepper owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void run() {
		TopicDetail detail = owner.owner;
		Boolean.valueOf(false);
		detail.loadCommentsByFloor(owner.owner.currentPage,
				owner.owner.pageUrl);
	}

	final PageStepper owner;
}
