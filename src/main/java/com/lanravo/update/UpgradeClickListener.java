/*
 * Dialog button listener that dismisses the dialog and then opens the download dialog through
 * AppUpdater.showDownloadDialog.
 */
package com.lanravo.update;

import android.content.DialogInterface;

/** 升级：开始下载 */
final class UpgradeClickListener implements DialogInterface.OnClickListener {
	final AppUpdater updater;

	UpgradeClickListener(AppUpdater updater) {
		this.updater = updater;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		AppUpdater.showDownloadDialog(updater);
	}
}
