/*
 * Shows the caller's message in a long toast on the UserSetting screen, then calls its
 * refreshView; unlike the UserActivity variants, no loading view is dismissed.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class MessageToastTask2 implements Runnable {
	final UserSetting setting;

	private final String message;

	MessageToastTask2(UserSetting userSetting, String message) {
		this.setting = userSetting;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(this.setting, this.message, Toast.LENGTH_LONG).show();
		this.setting.refreshView();
	}
}
