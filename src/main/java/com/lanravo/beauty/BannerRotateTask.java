/*
 * Advances the banner index by one, wrapping back to zero after the last view, and then sends a
 * message to refreshHandler.
 */
package com.lanravo.beauty;

final class BannerRotateTask implements Runnable {
	final HomePage_Activity activity;

	BannerRotateTask(HomePage_Activity homePage_Activity) {
		activity = homePage_Activity;
	}

	@Override
	public final void run() {
		// For example, with 3 banner views, index 2 becomes (2 + 1) % 3 = 0. bannerViews must not
		// be empty, because a remainder by zero throws ArithmeticException.
		activity.currentShowIndex = (activity.currentShowIndex + 1) % activity.bannerViews.size();
		activity.refreshHandler.obtainMessage().sendToTarget();
	}
}
