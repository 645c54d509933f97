/*
 * Shows a long request-timeout toast on the settings screen and then refreshes it.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class ToastTimeoutTask implements Runnable {
	final UserSetting setting;

	ToastTimeoutTask(UserSetting userSetting) {
		this.setting = userSetting;
	}

	@Override
	public final void run() {
		Toast.makeText(this.setting, "请求超时", Toast.LENGTH_LONG).show();
		this.setting.refreshView();
	}
}
