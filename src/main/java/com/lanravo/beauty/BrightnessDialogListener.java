/*
 * Handles the brightness dialog button and then closes the app's activities. With manual
 * brightness (autoBrightness false) and a level up to 255, it writes the level to the system
 * setting and to the current window. Otherwise it switches the system brightness mode to
 * automatic. Afterwards it finishes each unfinished activity on BaseActivity.activityStack, and
 * this one.
 */
package com.lanravo.beauty;

import android.app.Activity;
import android.content.DialogInterface;
import android.provider.Settings;
import android.util.Log;
import android.view.WindowManager;

final class BrightnessDialogListener implements DialogInterface.OnClickListener {
	final Bang_ActivityGroup activity;

	BrightnessDialogListener(Bang_ActivityGroup groupActivity) {
		this.activity = groupActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (!this.activity.app.autoBrightness && this.activity.app.brightness <= 255) {
			int tmpInt = this.activity.app.brightness;
			// Levels of 1 or below are written as 1, so the system setting never receives 0 or a
			// negative value.
			if (tmpInt <= 1)
				tmpInt = 1;
			Settings.System.putInt(this.activity.getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS, tmpInt);
			WindowManager.LayoutParams layoutParams = this.activity
					.getWindow().getAttributes();
			Log.v("tag", tmpInt / 225f + "tmpInt/225f");
			// Window brightness changes only for 20 to 255, scaled by 255. For example, 51 gives
			// 0.2.
			if (20 <= tmpInt && tmpInt <= 255) {
				layoutParams.screenBrightness = tmpInt / 255f;
			}
			this.activity.getWindow().setAttributes(layoutParams);
			this.activity.finish();
		} else {
			try {
				// Only a manual mode is switched; an automatic mode is left as it is. A failed
				// settings read is only logged.
				if (Settings.System
						.getInt(activity.getContentResolver(),
								Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) {
					Settings.System.putInt(activity.getContentResolver(),
							Settings.System.SCREEN_BRIGHTNESS_MODE,
							Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		for (int i = 0; i < BaseActivity.activityStack.size(); i++) {
			// Activities that are already finishing are skipped.
			if (!((Activity) BaseActivity.activityStack.get(i)).isFinishing()) {
				((Activity) BaseActivity.activityStack.get(i)).finish();
			}
		}
		activity.finish();
	}
}
