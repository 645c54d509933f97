/*
 * Shows a short toast that the network is busy, then calls comment.refreshOnUiThread.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class CommentNetworkBusyRetry implements Runnable {
	final Comment comment;

	CommentNetworkBusyRetry(Comment comment) {
		this.comment = comment;
	}

	@Override
	public final void run() {
		Toast.makeText(comment, "网络塞车，歇会呗~", Toast.LENGTH_SHORT).show();
		comment.refreshOnUiThread();
	}
}
