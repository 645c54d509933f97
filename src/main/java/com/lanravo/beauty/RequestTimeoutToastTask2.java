/*
 * Shows a long request-timeout toast on the settings screen, then calls refreshView on it.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class RequestTimeoutToastTask2 implements Runnable {
	final UserSetting setting;

	RequestTimeoutToastTask2(UserSetting userSetting) {
		this.setting = userSetting;
	}

	@Override
	public final void run() {
		Toast.makeText(this.setting, "请求超时", Toast.LENGTH_LONG).show();
		this.setting.refreshView();
	}
}
