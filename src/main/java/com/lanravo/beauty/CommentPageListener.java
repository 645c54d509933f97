package com.lanravo.beauty;

import com.lanravo.widget.OnActionListener;

/**
 * Pull to refresh reloads the first page.
 */
final class CommentPageListener implements OnActionListener {
	final Comment comment;

	CommentPageListener(Comment comment) {
		this.comment = comment;
	}

	@Override
	public final void onAction() {
		comment.reload();
	}
}
