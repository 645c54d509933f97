/*
 * Shows a short network-busy toast on the UserSetting screen, then calls that screen's refreshView
 * method.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NetworkBusyTask2 implements Runnable {
	final UserSetting setting;

	NetworkBusyTask2(UserSetting userSetting) {
		this.setting = userSetting;
	}

	@Override
	public final void run() {
		Toast.makeText(this.setting, "网络塞车，歇会呗~", Toast.LENGTH_SHORT).show();
		this.setting.refreshView();
	}
}
