/*
 * Starts a new thread running VersionCheckResultTask, so the version check does not block the
 * calling thread.
 */
package com.lanravo.beauty;

final class VersionCheckTask implements Runnable {
	final HomePage_Activity activity;

	VersionCheckTask(HomePage_Activity homePage_Activity) {
		activity = homePage_Activity;
	}

	@Override
	public final void run() {
		(new Thread(new VersionCheckResultTask(this))).start();
	}
}
