package com.lanravo.beauty;

/**
 * 0 is View.VISIBLE, so the Bang_Activity loading layout is shown.
 */
final class ShowBangView implements Runnable {
	ShowBangView(final Bang_Activity bang_Activity) {
		super();
		owner = bang_Activity;
	}

	@Override
	public final void run() {
		owner.loadingLayout.setVisibility(0);
	}

	final Bang_Activity owner;
}
