/*
 * Compares the installed version name with checkVersion and stores checkversion_show in the
 * preferences: false when checkVersion returns 1, true for any other result.
 */
package com.lanravo.beauty;

import android.content.SharedPreferences;

import com.lanravo.utils.AppUtils;

final class VersionCheckResultTask implements Runnable {
	final VersionCheckTask owner;

	VersionCheckResultTask(VersionCheckTask versioncheckTask) {
		owner = versioncheckTask;
	}

	@Override
	public final void run() {
		// The commits run on the worker thread started by VersionCheckTask, so the synchronous
		// write does not block the UI thread.
		if(owner.activity.versionChecker.checkVersion(AppUtils.getVersionName(owner.activity.getApplicationContext())) == 1) {
			SharedPreferences.Editor editor = owner.activity.prefs.edit();
			editor.putBoolean("checkversion_show", false);
			editor.commit();
		} else {
			SharedPreferences.Editor editor1 = owner.activity.prefs.edit();
			editor1.putBoolean("checkversion_show", true);
			editor1.commit();
		}
	}
}
