/*
 * Passes the string given at construction to UserSetting.updateCity when run.
 */
package com.lanravo.beauty;

final class SetPathTask implements Runnable {
	final UserSetting setting;

	private final String path;

	SetPathTask(UserSetting userSetting, String path) {
		this.setting = userSetting;
		this.path = path;
	}

	@Override
	public final void run() {
		this.setting.updateCity(this.path);
	}
}
