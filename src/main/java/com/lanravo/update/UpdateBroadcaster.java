/*
 * Runnable that broadcasts show_update_dialog with the message, save path and APK URL that
 * UpdateChecker.checkVersion stored.
 */
package com.lanravo.update;

import android.content.Intent;

final class UpdateBroadcaster implements Runnable {
	final UpdateChecker owner;

	UpdateBroadcaster(UpdateChecker checker) {
		this.owner = checker;
	}

	public final void run() {
		Intent intent = new Intent("show_update_dialog");
		intent.putExtra("updateMsg", this.owner.updateMessage);
		intent.putExtra("saveFileName", this.owner.saveFilePath);
		intent.putExtra("apkUrl", this.owner.downloadUrl);
		this.owner.context.sendBroadcast(intent);
	}
}
