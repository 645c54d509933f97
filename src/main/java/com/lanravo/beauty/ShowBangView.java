/*
 * Sets loadingLayout to VISIBLE without hiding any other view; as a Runnable it can be handed to
 * runOnUiThread.
 */
package com.lanravo.beauty;

import android.view.View;

/**
 * Shows the Bang_Activity loading layout.
 */
final class ShowBangView implements Runnable {
	ShowBangView(final Bang_Activity bang_Activity) {
		super();
		owner = bang_Activity;
	}

	@Override
	public final void run() {
		owner.loadingLayout.setVisibility(View.VISIBLE);
	}

	final Bang_Activity owner;
}
