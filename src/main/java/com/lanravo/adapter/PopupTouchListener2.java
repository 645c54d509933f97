/*
 * Touch interceptor for the quote popup. A touch outside the window dismisses the popup and is
 * reported as consumed; every other touch returns false, so the popup handles it as usual.
 */
package com.lanravo.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

final class PopupTouchListener2 implements View.OnTouchListener {
	final TopicPopupClickListener owner;
	private final PopupWindow popup;
	PopupTouchListener2(TopicPopupClickListener o,PopupWindow p) {
		owner = o;
		popup = p;
	}
	public boolean onTouch(View v, MotionEvent e) {
		boolean consumed = false;
		if (e.getAction() == MotionEvent.ACTION_OUTSIDE){
			popup.dismiss();
			consumed = true;
		}
		return consumed;
	}
	
}
