/*
 * Shows a long toast with the exception's message, or a generic request-failed text when the
 * message is null, then calls comment.refreshOnUiThread.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class CommentErrorRefresh implements Runnable {
	final Comment comment;
	private final Exception error;

	CommentErrorRefresh(Comment comment, Exception error) {
		this.comment = comment;
		this.error = error;
	}

	@Override
	public final void run() {
		if (error.getMessage() != null)
			Toast.makeText(comment, error.getMessage(), Toast.LENGTH_LONG).show();
		else
			Toast.makeText(comment, "请求失败", Toast.LENGTH_LONG).show();
		comment.refreshOnUiThread();
	}
}
