/*
 * Loads comments again from the first page, with refresh true.
 */
package com.lanravo.beauty;

final class CommentReloadPage implements Runnable {
	final Comment comment;

	CommentReloadPage(Comment comment) {
		this.comment = comment;
	}

	@Override
	public final void run() {
		comment.loadComments(Boolean.valueOf(true));
	}
}
