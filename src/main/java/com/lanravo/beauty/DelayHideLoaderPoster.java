/*
 * Posts DelayHideLoaderTask with zero delay to a Handler bound to the calling thread's Looper, so
 * that thread must have one.
 */
package com.lanravo.beauty;

import android.os.Handler;

final class DelayHideLoaderPoster implements Runnable {
	final UserActivity activity;
	
	
	DelayHideLoaderPoster(UserActivity activity_) {
		activity = activity_;
	}
	
	@Override
	public final void run() {
		final Handler handler = new Handler();
		handler.postDelayed(new DelayHideLoaderTask(this), 0);
	}
}
