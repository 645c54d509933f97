/*
 * Runnable that, when run, calls AppUpdater.showNoticeDialog for the updater it holds.
 */
package com.lanravo.update;

/** 有新版本：在主线程弹出升级提示 */
final class NewVersionNotifier implements Runnable {
	final AppUpdater updater;

	NewVersionNotifier(AppUpdater updater) {
		this.updater = updater;
	}

	@Override
	public final void run() {
		AppUpdater.showNoticeDialog(updater);
	}
}
