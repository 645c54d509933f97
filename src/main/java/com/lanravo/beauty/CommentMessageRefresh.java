/*
 * Shows the given text as a long toast, then calls comment.refreshOnUiThread.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class CommentMessageRefresh implements Runnable {
	final Comment comment;
	private final String message;

	CommentMessageRefresh(Comment comment, String message) {
		this.comment = comment;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(comment, message, Toast.LENGTH_LONG).show();
		comment.refreshOnUiThread();
	}
}
