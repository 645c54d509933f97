/*
 * Uploads beauty/beauty_temp.jpg from the storage path as the avatar and refreshes the screen,
 * with the same steps as RefreshAvatarTask.
 */
package com.lanravo.beauty;

final class UpdateAvatarTask implements Runnable {
	final UserSetting setting;

	UpdateAvatarTask(UserSetting userSetting) {
		this.setting = userSetting;
	}

	@Override
	public final void run() {
		this.setting.uploadAvatar(UserSetting.getStoragePath() + "/beauty/beauty_temp.jpg");
		this.setting.refreshView();
	}
}
