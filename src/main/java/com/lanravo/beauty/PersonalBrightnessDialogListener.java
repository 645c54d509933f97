/*
 * Dialog click handler for the personal group that restores brightness from the app object's saved
 * values. It then finishes each activity in BaseActivity.activityStack that is not already
 * finishing, and then the group. A manual level of 255 or less is written to the system setting
 * and, from 20 up, to the window. Otherwise a manual brightness mode is switched to automatic.
 */
package com.lanravo.beauty;

import android.app.Activity;
import android.content.DialogInterface;
import android.provider.Settings;
import android.util.Log;
import android.view.WindowManager;

final class PersonalBrightnessDialogListener implements DialogInterface.OnClickListener {
    final Personal_ActivityGroup group;

    PersonalBrightnessDialogListener(Personal_ActivityGroup group) {
        this.group = group;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Restore the saved manual brightness, or switch back to automatic mode
        if(!this.group.app.autoBrightness && this.group.app.brightness <= 255) {
            // Values under 1 become 1; e.g. a saved -5 writes 1, while a saved 200 writes 200.
            int brightness = 1;
            int savedBrightness = this.group.app.brightness;
            if(savedBrightness > brightness) {
                brightness = savedBrightness;
            }

            Settings.System.putInt(this.group.getContentResolver(), "screen_brightness", brightness);
            WindowManager.LayoutParams attributes = this.group.getWindow().getAttributes();
            Log.v("tag", (new StringBuilder(String.valueOf((float)brightness / 225.0F))).append("tmpInt/225f").toString());
            // e.g. 51 gives a window value of 51/255, which is 0.2; levels below 20 change only
            // the system setting.
            if(20 <= brightness && brightness <= 255) {
                attributes.screenBrightness = (float)brightness / 255.0F;
            }

            this.group.getWindow().setAttributes(attributes);
            this.group.finish();
        } else {
            try {
                // Mode 0 means manual and 1 automatic; if the setting cannot be read, the
                // exception is printed and the code carries on.
                if(Settings.System.getInt(this.group.getContentResolver(), "screen_brightness_mode") == 0) {
                    Settings.System.putInt(this.group.getContentResolver(), "screen_brightness_mode", 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        int index = 0;

        // The loop rereads size() on each step and finishes only activities that are not already
        // finishing.
        while(index < BaseActivity.activityStack.size()) {
            if(!((Activity)BaseActivity.activityStack.get(index)).isFinishing()) {
                ((Activity)BaseActivity.activityStack.get(index)).finish();
            }

            ++index;
        }

        this.group.finish();
    }
}
