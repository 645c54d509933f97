/*
 * Holds a More_Activity reference; its run method performs no work.
 */
package com.lanravo.beauty;

final class ShareRefreshThread implements Runnable {
	final More_Activity activity;
	ShareRefreshThread(More_Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
	}
}
