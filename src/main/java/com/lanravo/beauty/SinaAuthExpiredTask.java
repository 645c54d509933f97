/*
 * Shows a short toast saying Sina authorization has expired and must be bound again.
 * SinaTokenCallback posts it when the token check fails.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class SinaAuthExpiredTask implements Runnable {
	final SinaTokenCallback parent;

	SinaAuthExpiredTask(SinaTokenCallback parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		Toast.makeText(this.parent.parent.parent.setting,
				" 新浪微博授权已过期，请重新绑定。", Toast.LENGTH_SHORT).show();
	}
}
