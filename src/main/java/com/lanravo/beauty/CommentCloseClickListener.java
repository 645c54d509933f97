/*
 * Closes the Comment activity on click.
 */
package com.lanravo.beauty;

import android.view.View;

final class CommentCloseClickListener implements View.OnClickListener {
	final Comment comment;

	CommentCloseClickListener(Comment comment) {
		this.comment = comment;
	}

	@Override
	public final void onClick(View v) {
		comment.finish();
	}
}
