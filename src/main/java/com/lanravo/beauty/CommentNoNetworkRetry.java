/*
 * Shows a short toast that there is no network, then calls comment.refreshOnUiThread.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class CommentNoNetworkRetry implements Runnable {
	final Comment comment;

	CommentNoNetworkRetry(Comment comment) {
		this.comment = comment;
	}

	@Override
	public final void run() {
		Toast.makeText(comment, "木有网络哟~", Toast.LENGTH_SHORT).show();
		comment.refreshOnUiThread();
	}
}
