package com.lanravo.beauty;

import android.widget.Toast;

final class AvatarUploadErrorTask implements Runnable {
	final UserSetting setting;

	private final Exception e;

	AvatarUploadErrorTask(UserSetting userSetting, Exception exception) {
		this.setting = userSetting;
		this.e = exception;
	}

	@Override
	public final void run() {
		// Falls back to 修改城市失败 when the exception has no message. refreshView runs either way.
		if (e.getMessage() == null || e.getMessage().toString() == null) {
			Toast.makeText(this.setting, "修改城市失败", Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(this.setting, e.getMessage().toString(), Toast.LENGTH_LONG).show();
		}

		this.setting.refreshView();
	}
}
