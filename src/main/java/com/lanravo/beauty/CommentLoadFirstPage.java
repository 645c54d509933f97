/*
 * Loads the first page of comments, with refresh true.
 */
package com.lanravo.beauty;

final class CommentLoadFirstPage implements Runnable {
	final Comment comment;

	CommentLoadFirstPage(Comment comment) {
		this.comment = comment;
	}

	@Override
	public final void run() {
		comment.loadComments(Boolean.valueOf(true));
	}
}
