package com.lanravo.beauty;

import android.widget.AbsListView;

/**
 * Loads the next page when the last row shows, comments are left and no load runs.
 */
final class CommentScrollListener implements AbsListView.OnScrollListener {
	final Comment comment;

	CommentScrollListener(Comment comment) {
		this.comment = comment;
	}

	@Override
	public final void onScroll(AbsListView view, int first, int visible, int total) {
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int state) {
		if (view.getLastVisiblePosition() == view.getCount() - 1 && comment.comments.size() < comment.commentCount && !comment.loading) {
			comment.loading = true;
			new Thread(new CommentResetTask(this)).start();
		}
	}
}
