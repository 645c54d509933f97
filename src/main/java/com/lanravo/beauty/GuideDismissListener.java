/*
 * On any touch, records in shared preferences that the guide was dismissed, hides the activity's
 * bottom bar, and consumes the event by returning true.
 */
package com.lanravo.beauty;

import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;

final class GuideDismissListener implements View.OnTouchListener {
    final GuideOwner guideController;

    GuideDismissListener(GuideOwner guideOwner) {
        this.guideController = guideOwner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        SharedPreferences.Editor edit = this.guideController.activity.prefs.edit();
        edit.putBoolean("guide_release", true);
        // commit writes synchronously on the touch thread and its boolean result is ignored; once
        // stored, guide_release stays true across later launches.
        edit.commit();
        this.guideController.activity.bottomBar.setVisibility(View.GONE);
        return true;
    }
}
