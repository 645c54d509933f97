/*
 * Hides the settings screen's progress layout. DelayedHideTask posts it, and it reaches
 * UserSetting through that task.
 */
package com.lanravo.beauty;

import android.view.View;

final class HideViewTask2 implements Runnable {
	final DelayedHideTask parent;

	HideViewTask2(DelayedHideTask parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		this.parent.setting.progressLayout.setVisibility(View.GONE);
	}
}
