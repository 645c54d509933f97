/*
 * Starts the version check on a new thread so the check does not block the thread this runnable
 * runs on. The worker gets the same updater and progress dialog.
 */
package com.lanravo.beauty;

import android.app.ProgressDialog;

import com.lanravo.update.AppUpdater;

final class UpdateCheckRunnable implements Runnable {
	final More_Activity activity;
	private final AppUpdater checker;
	private final ProgressDialog dialog;
	UpdateCheckRunnable(More_Activity activity, AppUpdater checker,
			ProgressDialog dialog) {
		this.activity = activity;
		this.checker = checker;
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		Thread checkThread = new Thread(new UpdateCheckWorker(this, checker, dialog));
		checkThread.start();
	}
}
