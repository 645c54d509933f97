/*
 * Shows a short profile-updated toast on the settings screen, then calls refreshView.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class UpdateSuccessToastTask implements Runnable {
	final UserSetting setting;

	UpdateSuccessToastTask(UserSetting userSetting) {
		this.setting = userSetting;
	}

	@Override
	public final void run() {
		Toast.makeText(this.setting, "更新资料成功", Toast.LENGTH_SHORT).show();
		this.setting.refreshView();
	}
}
