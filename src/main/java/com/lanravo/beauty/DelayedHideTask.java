/*
 * Posts HideViewTask2 with no delay to a Handler on the current thread's looper, so the progress
 * layout is hidden on a later pass.
 */
package com.lanravo.beauty;

import android.os.Handler;

final class DelayedHideTask implements Runnable {
	final UserSetting setting;

	DelayedHideTask(UserSetting userSetting) {
		this.setting = userSetting;
	}

	@Override
	public final void run() {
		Handler handler = new Handler();
		handler.postDelayed(new HideViewTask2(this), 0L);
	}
}
