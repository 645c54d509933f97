/*
 * Hides the UpdateSignature screen's loading view with GONE; it changes a view, so it needs the UI
 * thread.
 */
package com.lanravo.beauty;

import android.view.View;

final class HideDelayTask implements Runnable {
	final HideDelayPoster poster;
	
	
	HideDelayTask(HideDelayPoster poster_) {
		poster = poster_;
	}
	
	@Override
	public final void run() {
		poster.signature.loadingLayout.setVisibility(View.GONE);
	}
}
