/*
 * Touch listener that returns true for every event. The view it is attached to therefore consumes
 * all touches, and its own touch handling never receives them.
 */
package com.lanravo.beauty;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener2 implements android.view.View.OnTouchListener {
	final JingPingTuiJianDetails details;

	ConsumeTouchListener2(JingPingTuiJianDetails jingpingtuijiandetails) {
		details = jingpingtuijiandetails;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionevent) {
		return true;
	}
}
