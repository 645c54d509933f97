/*
 * Shows a long toast that the request timed out, then calls comment.refreshOnUiThread.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class CommentTimeout implements Runnable {
	final Comment comment;

	CommentTimeout(Comment comment) {
		this.comment = comment;
	}

	@Override
	public final void run() {
		Toast.makeText(comment, "请求超时", Toast.LENGTH_LONG).show();
		comment.refreshOnUiThread();
	}
}
