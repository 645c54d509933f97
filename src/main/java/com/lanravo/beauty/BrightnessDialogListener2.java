/*
 * Handles a brightness dialog click by applying the app's stored brightness or switching the
 * system to automatic brightness, then closing the group activity. With auto-brightness off and a
 * stored value of at most 255, the value goes to the system setting and the window. Otherwise the
 * system brightness mode is moved from manual (0) to automatic (1).
 */
package com.lanravo.beauty;

import android.content.DialogInterface;
import android.provider.Settings;
import android.util.Log;
import android.view.WindowManager;

final class BrightnessDialogListener2 implements DialogInterface.OnClickListener {
	final Personal_ActivityGroup group;

    BrightnessDialogListener2(Personal_ActivityGroup group) {
        this.group = group;
    }

    public final void onClick(DialogInterface dialog, int which) {
        if(!this.group.app.autoBrightness && this.group.app.brightness <= 255) {
            // Clamps the low end to 1, so a stored 0 or a negative value is written as 1.
            int level = this.group.app.brightness > 1?this.group.app.brightness:1;
            // Writing this system setting changes brightness for the whole device, not just this
            // window.
            Settings.System.putInt(this.group.getContentResolver(), "screen_brightness", level);
            WindowManager.LayoutParams attributes = this.group.getWindow().getAttributes();
            Log.v("tag", (new StringBuilder(String.valueOf(level / 225.0F))).append("tmpInt/225f").toString());
            // Below 20 the system setting is still written but the window is left unchanged. For
            // example, level 102 gives 102/255 = 0.4.
            if(20 <= level && level <= 255) {
                attributes.screenBrightness = level / 255.0F;
            }

            this.group.getWindow().setAttributes(attributes);
            this.group.finish();
        } else {
            // switch the system to automatic brightness
            try {
                // getInt throws when the setting is absent; the catch logs the stack trace and
                // leaves the mode as it was.
                if(Settings.System.getInt(this.group.getContentResolver(), "screen_brightness_mode") == 0) {
                    Settings.System.putInt(this.group.getContentResolver(), "screen_brightness_mode", 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reached on both branches, so the group activity closes whichever path was taken.
        this.group.finish();
    }
}
