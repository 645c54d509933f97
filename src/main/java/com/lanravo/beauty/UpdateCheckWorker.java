/*
 * Worker step of the update check. It passes the installed version name and channel to
 * AppUpdater.checkVersion, then posts the integer result and the progress dialog to
 * UpdateResultRunnable on the UI thread.
 */
package com.lanravo.beauty;

import android.app.ProgressDialog;

import com.lanravo.update.AppUpdater;
import com.lanravo.utils.AppUtils;

final class UpdateCheckWorker implements Runnable {
	final UpdateCheckRunnable parent;
	private final AppUpdater checker;
	private final ProgressDialog dialog;
	UpdateCheckWorker(UpdateCheckRunnable parent, AppUpdater checker,
			ProgressDialog dialog) {
		this.parent = parent;
		this.checker = checker;
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		int result = checker.checkVersion(AppUtils.getVersionName(parent.activity.getApplicationContext()),
				AppUtils.getAppChannel(parent.activity.getApplicationContext()));
		// The result goes through runOnUiThread because showing toasts and dismissing the dialog
		// must happen on the UI thread.
		parent.activity.runOnUiThread(new UpdateResultRunnable(this, result, dialog));
	}
}
