package com.lanravo.beauty;

import android.widget.Toast;

final class NoNetworkTask implements Runnable {
	final UserSetting setting;

	NoNetworkTask(UserSetting userSetting) {
		this.setting = userSetting;
	}

	@Override
	public final void run() {
		Toast.makeText(this.setting, "木有网络哟~", 0).show();
		this.setting.refreshView();
	}
}
