/*
 * Rebuilds or notifies the comment list adapter, then calls comment.refreshOnUiThread.
 */
package com.lanravo.beauty;

import android.os.Handler;
import android.os.Message;

import com.lanravo.adapter.CommentAdapter;

/**
 * what 0 shows a first page with a new adapter, 1 an appended page.
 */
final class CommentHandler extends Handler {
	final Comment comment;

	CommentHandler(Comment comment) {
		this.comment = comment;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Any what other than 0 only notifies the adapter, so a first page must have created it
		// already.
		if (msg.what == 0) {
			comment.adapter = new CommentAdapter(comment, comment, comment.comments);
			comment.listView.setAdapter(comment.adapter);
			comment.listView.onRefreshComplete();
		} else {
			comment.adapter.notifyDataSetChanged();
		}
		comment.refreshOnUiThread();
	}
}
