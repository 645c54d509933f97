/*
 * Shows the TopicDetail loading view and hides the comment list, the same first step PageStepper
 * takes.
 */
package com.lanravo.beauty;

import android.view.View;

final class ShowPageView implements Runnable {
	ShowPageView(final TopicDetail t) {
		super();
		owner = t;
	}

	@Override
	public final void run() {
		owner.loadingView.setVisibility(View.VISIBLE);
		owner.commentList.setVisibility(View.GONE);
	}

	final TopicDetail owner;
}
