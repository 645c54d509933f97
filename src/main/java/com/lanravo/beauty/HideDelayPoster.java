/*
 * Posts HideDelayTask with zero delay to a Handler bound to the calling thread's Looper, which
 * must exist when run is called.
 */
package com.lanravo.beauty;

import android.os.Handler;

final class HideDelayPoster implements Runnable {
	final UpdateSignature signature;
	
	
	HideDelayPoster(UpdateSignature signature_) {
		signature = signature_;
	}
	
	@Override
	public final void run() {
		final Handler handler = new Handler();
		handler.postDelayed(new HideDelayTask(this), 0);
	}
}
