/*
 * Dialog button listener that dismisses the dialog and then has AppUpdater save the check time for
 * the updater it holds.
 */
package com.lanravo.update;

import android.content.DialogInterface;

/** 以后再说：记下这次检查的时间 */
final class LaterClickListener implements DialogInterface.OnClickListener {
	final AppUpdater updater;

	LaterClickListener(AppUpdater updater) {
		this.updater = updater;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		AppUpdater.saveCheckTime(updater);
	}
}
