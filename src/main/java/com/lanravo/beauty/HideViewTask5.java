package com.lanravo.beauty;

import android.view.View;

final class HideViewTask5 implements Runnable {
	final DelayedHideTask4 owner;

	HideViewTask5(DelayedHideTask4 delayedhidetask4) {
		owner = delayedhidetask4;
	}

	@Override
	public final void run() {
		// GONE hides the layout and frees its space.
		owner.details.contentLayout.setVisibility(View.GONE);
	}
}
