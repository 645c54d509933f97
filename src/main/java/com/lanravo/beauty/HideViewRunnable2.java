package com.lanravo.beauty;

import android.view.View;

final class HideViewRunnable2 implements Runnable {
	final HideViewDelayRunnable hideViewDelayRunnable;

	HideViewRunnable2(HideViewDelayRunnable hideViewDelayRunnable) {
		this.hideViewDelayRunnable = hideViewDelayRunnable;
	}

	public final void run() {
		// GONE hides the loading layout and frees its space.
		this.hideViewDelayRunnable.activity.loadingLayout.setVisibility(View.GONE);
	}
}
