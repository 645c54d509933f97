/*
 * Loads the first page of topics by calling loadTopics with true and "2". SecondaryLoadMoreTask
 * passes "2" with false for later pages.
 */
package com.lanravo.beauty;

final class LoadFirstPageTask implements Runnable {
	final HomePage_Activity activity;

	LoadFirstPageTask(HomePage_Activity homePage_Activity) {
		activity = homePage_Activity;
	}

	@Override
	public final void run() {
		activity.loadTopics(true, "2");
	}
}
