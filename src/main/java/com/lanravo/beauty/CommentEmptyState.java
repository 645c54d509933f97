package com.lanravo.beauty;

import android.view.View;

/**
 * Shows the empty layout for an empty first page, else the list.
 */
final class CommentEmptyState implements Runnable {
	final Comment comment;
	private final Boolean refresh;

	CommentEmptyState(Comment comment, Boolean refresh) {
		this.comment = comment;
		this.refresh = refresh;
	}

	@Override
	public final void run() {
		comment.loadingLayout.setVisibility(View.GONE);
		boolean empty = refresh.booleanValue() && comment.comments.size() <= 0;
		comment.emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
		comment.listView.setVisibility(empty ? View.GONE : View.VISIBLE);
	}
}
