package com.lanravo.beauty;

/**
 * 0 is VISIBLE and 8 is GONE, so the loading view replaces the comment list.
 */
final class ShowPageView implements Runnable {
	ShowPageView(final TopicDetail t) {
		super();
		owner = t;
	}

	@Override
	public final void run() {
		owner.loadingView.setVisibility(0);
		owner.commentList.setVisibility(8);
	}

	final TopicDetail owner;
}
