/*
 * Applies a successful profile text update. It puts the text in emailText, broadcasts the
 * refresh_user_detail action, shows a success toast and refreshes the screen.
 */
package com.lanravo.beauty;

import android.content.Intent;
import android.widget.Toast;

final class UpdateNicknameTask implements Runnable {
	final UserSetting setting;

	private final String text;

	UpdateNicknameTask(UserSetting userSetting, String text) {
		this.setting = userSetting;
		this.text = text;
	}

	@Override
	public final void run() {
		this.setting.emailText.setText(text);
		this.setting.sendBroadcast(new Intent("refresh_user_detail"));
		Toast.makeText(this.setting, "更新资料成功", Toast.LENGTH_SHORT).show();
		this.setting.refreshView();
	}
}
