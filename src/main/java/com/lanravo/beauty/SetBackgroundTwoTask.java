/*
 * Sets the more button image's background to bu_more_two; it changes a view, so it needs the UI
 * thread.
 */
package com.lanravo.beauty;

final class SetBackgroundTwoTask implements Runnable {
	final UserActivity activity;
	
	
	SetBackgroundTwoTask(UserActivity activity_) {
		activity = activity_;
	}
	
	@Override
	public final void run() {
		activity.moreButtonImage.setBackgroundResource(R.drawable.bu_more_two);
	}
}
