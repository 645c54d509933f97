/*
 * Dialog button listener that dismisses the dialog first and then asks AppUpdater to cancel the
 * download of the updater it holds.
 */
package com.lanravo.update;

import android.content.DialogInterface;

/** 取消下载 */
final class CancelDownloadClickListener implements DialogInterface.OnClickListener {
	final AppUpdater updater;

	CancelDownloadClickListener(AppUpdater updater) {
		this.updater = updater;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		AppUpdater.cancelDownload(updater);
	}
}
