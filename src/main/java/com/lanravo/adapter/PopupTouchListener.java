/*
 * Touch interceptor for the long-press popup: an ACTION_OUTSIDE event dismisses the popup and is
 * consumed, while every other event returns false, so the popup's buttons still receive it.
 */
package com.lanravo.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

final class PopupTouchListener implements View.OnTouchListener
{
	PopupTouchListener(LongPressMenuListener parent, PopupWindow popup)
	{
		this.parent = parent;
		this.popup = popup;
	}

	final LongPressMenuListener parent;
	private final PopupWindow popup;

	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		if(event.getAction() == MotionEvent.ACTION_OUTSIDE)
		{
			// 点击外部消失
			popup.dismiss();
			return true;
		}
		return false;
	}
}
