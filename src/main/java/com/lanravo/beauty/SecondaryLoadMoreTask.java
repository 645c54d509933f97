/*
 * Background task that loads more topics with false and "2", then hides the loading indicator. It
 * leaves loadingMore for other code to reset.
 */
package com.lanravo.beauty;

final class SecondaryLoadMoreTask implements Runnable {
	final SecondaryLoadMoreScrollListener listener;

	SecondaryLoadMoreTask(SecondaryLoadMoreScrollListener secondaryloadmorescrolllistener) {
		listener = secondaryloadmorescrolllistener;
	}

	@Override
	public final void run() {
		listener.activity.loadTopics(false, "2");
		listener.activity.hideLoading();
	}
}
