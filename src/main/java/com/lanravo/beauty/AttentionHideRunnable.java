/*
 * Sets the loading layout of the Attention reached through its owner to GONE, which hides it and
 * frees its space.
 */
package com.lanravo.beauty;

import android.view.View;

final class AttentionHideRunnable implements Runnable {
	final AttentionHideDelay owner;

	AttentionHideRunnable(AttentionHideDelay ahd) {
		owner = ahd;
	}

	@Override
	public final void run() {
		owner.attention.loadingLayout.setVisibility(View.GONE);
	}
}
