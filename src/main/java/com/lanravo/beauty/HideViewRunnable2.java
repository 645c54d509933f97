package com.lanravo.beauty;

final class HideViewRunnable2 implements Runnable {
	final HideViewDelayRunnable hideViewDelayRunnable;

	HideViewRunnable2(HideViewDelayRunnable hideViewDelayRunnable) {
		this.hideViewDelayRunnable = hideViewDelayRunnable;
	}

	public final void run() {
		// 8 is View.GONE, so the loading layout is hidden and takes no space.
		this.hideViewDelayRunnable.activity.loadingLayout.setVisibility(8);
	}
}
