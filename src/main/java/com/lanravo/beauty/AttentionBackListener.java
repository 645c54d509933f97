/*
 * Click handler that makes the given Attention screen call reload whenever the view is tapped.
 */
package com.lanravo.beauty;

import android.view.View;

final class AttentionBackListener implements View.OnClickListener {
	final Attention attention;
	AttentionBackListener(Attention attention) {
		this.attention = attention;
	}

	@Override
	public final void onClick(View view) {
		attention.reload();
	}
}
