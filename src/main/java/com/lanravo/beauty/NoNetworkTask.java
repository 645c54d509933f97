/*
 * Shows a short no-network toast on the UserSetting screen, then calls that screen's refreshView
 * method.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NoNetworkTask implements Runnable {
	final UserSetting setting;

	NoNetworkTask(UserSetting userSetting) {
		this.setting = userSetting;
	}

	@Override
	public final void run() {
		Toast.makeText(this.setting, "木有网络哟~", Toast.LENGTH_SHORT).show();
		this.setting.refreshView();
	}
}
