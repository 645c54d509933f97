/*
 * Hides the attention loading layout by posting AttentionHideRunnable with zero delay on a new
 * Handler.
 */
package com.lanravo.beauty;

import android.os.Handler;

final class AttentionHideDelay implements Runnable {
	final Attention attention;

	AttentionHideDelay(Attention attention) {
		this.attention = attention;
	}

	public final void run() {
		// The no-argument Handler binds to the calling thread's Looper, so run() must be called on
		// a thread that has one.
		new Handler().postDelayed(new AttentionHideRunnable(this),0);
	}
}
