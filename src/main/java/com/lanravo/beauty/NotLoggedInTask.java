/*
 * Shows a long not-logged-in or session-expired toast on UserSetting, and unlike the busy and
 * no-network tasks refreshes nothing.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NotLoggedInTask implements Runnable {
	final UserSetting setting;

	NotLoggedInTask(UserSetting userSetting) {
		this.setting = userSetting;
	}

	@Override
	public final void run() {
		Toast.makeText(this.setting, "没有登录或登录超时", Toast.LENGTH_LONG).show();
	}
}
