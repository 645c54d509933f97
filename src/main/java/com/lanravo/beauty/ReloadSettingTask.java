/*
 * Runs UserSetting.loadUserInfo for the settings screen it was built with.
 */
package com.lanravo.beauty;

final class ReloadSettingTask implements Runnable {
	final UserSetting setting;

	ReloadSettingTask(UserSetting userSetting) {
		this.setting = userSetting;
	}

	@Override
	public final void run() {
		this.setting.loadUserInfo();
	}
}
