/*
 * Dialog click handler for the brightness choice. If brightness is manual and within 255, it
 * writes the stored value to the system setting and applies it to the current window. Otherwise it
 * switches the system to automatic brightness mode. In both cases it then finishes every activity
 * on BaseActivity.activityStack that is not already finishing, and finishes the group.
 */
package com.lanravo.beauty;

import android.app.Activity;
import android.content.DialogInterface;
import android.provider.Settings;
import android.util.Log;
import android.view.WindowManager;

final class BrightnessConfirmListener implements DialogInterface.OnClickListener {
	final HomePage_ActivityGroup group;

	BrightnessConfirmListener(HomePage_ActivityGroup homePage_ActivityGroup) {
		group = homePage_ActivityGroup;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		// Starts at 1, so a stored brightness of 1 or lower (for example 0) is written to the
		// system setting as 1.
		int j = 1;
		if(!group.app.autoBrightness && group.app.brightness <= 255) {
			int brightness = group.app.brightness;
			if(brightness > 1) {
				j = brightness;
			}
			Settings.System.putInt(group.getContentResolver(), "screen_brightness", j);
			WindowManager.LayoutParams layoutparams = group.getWindow().getAttributes();
			Log.v("tag", new StringBuilder(String.valueOf((float)j / 225F)).append("tmpInt/225f").toString());
			// Window brightness is set only for 20..255. For example, 150 gives 150/255 ≈ 0.59.
			if(20 <= j && j <= 255) {
				layoutparams.screenBrightness = (float)j / 255F;
			}
			group.getWindow().setAttributes(layoutparams);
			group.finish();
		} else {
			// Switch the system back to automatic brightness
			try {
				// In Settings.System, mode 0 is manual and 1 is automatic. getInt throws if the
				// setting is missing, and the catch below absorbs that.
				if(Settings.System.getInt(group.getContentResolver(), "screen_brightness_mode") == 0) {
					Settings.System.putInt(group.getContentResolver(), "screen_brightness_mode", 1);
				}
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}
		// Activities that are already finishing are skipped, so finish is not requested for them
		// again.
		for(int l = 0; l < BaseActivity.activityStack.size(); l++) {
			if(!((Activity)BaseActivity.activityStack.get(l)).isFinishing()) {
				((Activity)BaseActivity.activityStack.get(l)).finish();
			}
		}
		group.finish();
	}
}
