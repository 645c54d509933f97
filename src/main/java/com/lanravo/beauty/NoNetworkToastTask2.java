/*
 * Shows a short no-network toast on the settings screen, then calls refreshView on it.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NoNetworkToastTask2 implements Runnable {
	final UserSetting setting;

	NoNetworkToastTask2(UserSetting userSetting) {
		this.setting = userSetting;
	}

	@Override
	public final void run() {
		Toast.makeText(this.setting, "木有网络哟~", Toast.LENGTH_SHORT).show();
		this.setting.refreshView();
	}
}
