/*
 * Shows the message given at construction as a long toast on the settings screen, then calls
 * refreshView.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class ShowMessageTask2 implements Runnable {
	final UserSetting setting;

	private final String message;

	ShowMessageTask2(UserSetting userSetting, String message) {
		this.setting = userSetting;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(this.setting, this.message, Toast.LENGTH_LONG).show();
		this.setting.refreshView();
	}
}
