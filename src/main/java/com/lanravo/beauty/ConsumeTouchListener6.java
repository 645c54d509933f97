/*
 * Consumes every touch event on its view by returning true, so the view's own handling never sees
 * it.
 */
package com.lanravo.beauty;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener6 implements View.OnTouchListener {
	final Reply reply;
	ConsumeTouchListener6( Reply reply ){
		this.reply = reply;
	}
	@Override
	public final boolean onTouch( View view, MotionEvent event ){
		return true;
	}
}
