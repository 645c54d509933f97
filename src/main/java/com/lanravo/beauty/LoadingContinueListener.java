/*
 * Click handler that stores load_isfrist as true in the preferences, opens MainTab and finishes
 * the loading activity.
 */
package com.lanravo.beauty;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

final class LoadingContinueListener implements android.view.View.OnClickListener {
	final LoadingActivity activity;

	LoadingContinueListener(LoadingActivity loadingactivity) {
		activity = loadingactivity;
	}

	@Override
	public final void onClick(View view) {
		SharedPreferences.Editor editor = activity.prefs.edit();
		editor.putBoolean("load_isfrist", true);
		// commit writes synchronously, so the flag is stored before MainTab is started.
		editor.commit();
		Intent intent = new Intent(activity, MainTab.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
