/*
 * Shows a long toast saying the user is not logged in or the login has timed out.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class LoginExpiredToastTask implements Runnable {
	final UserSetting setting;

	LoginExpiredToastTask(UserSetting userSetting) {
		this.setting = userSetting;
	}

	@Override
	public final void run() {
		Toast.makeText(this.setting, "没有登录或登录超时", Toast.LENGTH_LONG).show();
	}
}
