/*
 * Shows the same not-logged-in toast as LoginExpiredToastTask. It does not refresh the screen.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class LoginRequiredToastTask implements Runnable {
	final UserSetting setting;

	LoginRequiredToastTask(UserSetting userSetting) {
		this.setting = userSetting;
	}

	@Override
	public final void run() {
		Toast.makeText(this.setting, "没有登录或登录超时", Toast.LENGTH_LONG).show();
	}
}
