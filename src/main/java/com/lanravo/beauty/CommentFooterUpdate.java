package com.lanravo.beauty;

/**
 * Removes the footer once every comment is loaded; a first page still short of the count adds it.
 */
final class CommentFooterUpdate implements Runnable {
	final Comment comment;
	private final Boolean refresh;

	CommentFooterUpdate(Comment comment, Boolean refresh) {
		this.comment = comment;
		this.refresh = refresh;
	}

	@Override
	public final void run() {
		if (comment.listView.getFooterViewsCount() > 0 && comment.comments.size() >= comment.commentCount) {
			comment.listView.removeFooterView(comment.footerView);
		} else if (comment.listView.getFooterViewsCount() == 0 && refresh.booleanValue() && comment.comments.size() < comment.commentCount) {
			comment.listView.addFooterView(comment.footerView);
		}
	}
}
