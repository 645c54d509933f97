/*
 * Reports a failed request on the settings screen and then refreshes it. The exception's message
 * is shown when there is one; a null message shows the generic 请求失败 text.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class ErrorToastTask implements Runnable {
	final UserSetting setting;

	private final Exception e;

	ErrorToastTask(UserSetting userSetting, Exception exception) {
		this.setting = userSetting;
		this.e = exception;
	}

	@Override
	public final void run() {
		if (e.getMessage() == null || e.getMessage().toString() == null) {
			Toast.makeText(this.setting, "请求失败", Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(this.setting, e.getMessage().toString(), Toast.LENGTH_LONG).show();
		}

		this.setting.refreshView();
	}
}
