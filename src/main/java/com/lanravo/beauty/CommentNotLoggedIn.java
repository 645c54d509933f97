/*
 * Long toast on Comment saying the user is not logged in or the login timed out.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class CommentNotLoggedIn implements Runnable {
	final Comment comment;

	CommentNotLoggedIn(Comment comment) {
		this.comment = comment;
	}

	@Override
	public final void run() {
		Toast.makeText(comment, "没有登录或登录超时", Toast.LENGTH_LONG).show();
	}
}
