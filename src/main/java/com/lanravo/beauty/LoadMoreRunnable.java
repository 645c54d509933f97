/*
 * Background task that fetches the next comment page from nextPageUrl, then clears loadingMore so
 * the scroll listener may request another page.
 */
package com.lanravo.beauty;

final class LoadMoreRunnable implements Runnable{
	final TopicDetailScrollListener listener;
	
	LoadMoreRunnable(TopicDetailScrollListener l){
		listener = l;
	}

	@Override
	public final void run() {
		listener.detail.loadCommentPage(false, listener.detail.nextPageUrl, false);
		listener.detail.loadingMore = false;
		listener.detail.refreshAdapter();
	}
}
