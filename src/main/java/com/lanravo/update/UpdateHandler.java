/*
 * Handler, bound to the looper of the thread that creates it, that maps download message codes to
 * UI changes on its updater; codes other than 1, 2 and 3 are ignored.
 */
package com.lanravo.update;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/** 下载进度：1 更新进度条，2 下载完成，关掉对话框并安装，3 下载失败，关掉对话框并提示 */
final class UpdateHandler extends Handler {
	final AppUpdater updater;

	UpdateHandler(AppUpdater updater) {
		this.updater = updater;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 1) {
			// Reads updater.progress when the message is handled, not when it was sent, so queued
			// updates all show the latest value.
			updater.progressBar.setProgress(updater.progress);
		} else if (msg.what == 2) {
			updater.progressDialog.dismiss();
			AppUpdater.installApk(updater);
		} else if (msg.what == 3) {
			updater.progressDialog.dismiss();
			Toast.makeText(updater.context, "下载失败", Toast.LENGTH_SHORT).show();
		}
	}
}
