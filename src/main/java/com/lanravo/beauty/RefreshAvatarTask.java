/*
 * Uploads beauty/beauty_temp.jpg under the storage path as the avatar, then refreshes the settings
 * screen.
 */
package com.lanravo.beauty;

final class RefreshAvatarTask implements Runnable {
	final UserSetting setting;

	RefreshAvatarTask(UserSetting userSetting) {
		this.setting = userSetting;
	}

	@Override
	public final void run() {
		this.setting.uploadAvatar(UserSetting.getStoragePath() + "/beauty/beauty_temp.jpg");
		this.setting.refreshView();
	}
}
