/*
 * Background task that calls loadTopics with false and "3", then hides the loading indicator. It
 * does not reset loadingMore itself.
 */
package com.lanravo.beauty;

final class LoadMoreTask4 implements Runnable {
	final LoadMoreScrollListener listener;

	LoadMoreTask4(LoadMoreScrollListener loadmorescrolllistener) {
		listener = loadmorescrolllistener;
	}

	@Override
	public final void run() {
		listener.activity.loadTopics(false, "3");
		listener.activity.hideLoading();
	}
}
