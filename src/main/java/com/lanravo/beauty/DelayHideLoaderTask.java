/*
 * Hides the activity's loading view with GONE, so it takes no layout space; it changes a view, so
 * it needs the UI thread.
 */
package com.lanravo.beauty;

import android.view.View;

final class DelayHideLoaderTask implements Runnable {
	final DelayHideLoaderPoster poster;
	
	
	DelayHideLoaderTask(DelayHideLoaderPoster poster_) {
		poster = poster_;
	}
	
	@Override
	public final void run() {
		poster.activity.loadingLayout.setVisibility(View.GONE);
	}
}
