package com.lanravo.beauty;

final class HideViewTask5 implements Runnable {
	final DelayedHideTask4 owner;

	HideViewTask5(DelayedHideTask4 delayedhidetask4) {
		owner = delayedhidetask4;
	}

	@Override
	public final void run() {
		// 8 is View.GONE: the layout is hidden and takes no space.
		owner.details.contentLayout.setVisibility(8);
	}
}
