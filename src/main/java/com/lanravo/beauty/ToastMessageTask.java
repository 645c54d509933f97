/*
 * Shows the message given at construction as a long toast, then calls refreshView, with the same
 * steps as ShowMessageTask2.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class ToastMessageTask implements Runnable {
	final UserSetting setting;

	private final String message;

	ToastMessageTask(UserSetting userSetting, String message) {
		this.setting = userSetting;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(this.setting, this.message, Toast.LENGTH_LONG).show();
		this.setting.refreshView();
	}
}
