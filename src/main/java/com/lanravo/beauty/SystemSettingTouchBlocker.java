/*
 * Touch listener that returns true for every event, so the view it is set on consumes each touch
 * instead of passing it on.
 */
package com.lanravo.beauty;

import android.view.MotionEvent;
import android.view.View;

/**
 * 设置拦截用户点击
 * 
 */
final class SystemSettingTouchBlocker implements View.OnTouchListener {
	SystemSettingTouchBlocker(SystemSetting seetingActivity) {
		this.settings = seetingActivity;
	}

	final SystemSetting settings;

	@Override
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		return true;
	}
}
