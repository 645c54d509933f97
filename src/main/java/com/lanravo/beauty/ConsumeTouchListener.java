package com.lanravo.beauty;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes every touch, so nothing under the progress layer receives it.
 */
final class ConsumeTouchListener implements View.OnTouchListener {
	final UserSetting setting;

	ConsumeTouchListener(UserSetting userSetting) {
		this.setting = userSetting;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		return true;
	}
}
