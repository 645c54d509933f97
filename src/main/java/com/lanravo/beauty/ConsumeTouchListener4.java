/*
 * Returns true for every touch event, so the view consumes each touch and does not pass it on for
 * further handling.
 */
package com.lanravo.beauty;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener4 implements View.OnTouchListener {
	final Notification_Activity activity;

	ConsumeTouchListener4(Notification_Activity activity) {
		this.activity = activity;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		return true;
	}
}
