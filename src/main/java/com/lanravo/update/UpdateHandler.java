package com.lanravo.update;

import android.os.Handler;
import android.os.Message;

/** 下载进度：1 更新进度条，2 下载完成，关掉对话框并安装 */
final class UpdateHandler extends Handler {
	final AppUpdater updater;

	UpdateHandler(AppUpdater updater) {
		this.updater = updater;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 1) {
			updater.progressBar.setProgress(updater.progress);
		} else if (msg.what == 2) {
			updater.progressDialog.dismiss();
			AppUpdater.installApk(updater);
		}
	}
}
