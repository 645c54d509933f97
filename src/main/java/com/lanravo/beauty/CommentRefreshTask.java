package com.lanravo.beauty;

import android.view.View;

/**
 * Hides the loading layout; runs on the UI thread.
 */
final class CommentRefreshTask implements Runnable {
	final Comment comment;

	CommentRefreshTask(Comment comment) {
		this.comment = comment;
	}

	@Override
	public final void run() {
		comment.loadingLayout.setVisibility(View.GONE);
	}
}
