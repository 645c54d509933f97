/*
 * A RelativeLayout that turns changes of its own height into keyboard show or hide codes for one
 * listener.
 */
package com.lanravo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 能感知软键盘弹出和收起的布局：高度变小时报告-3（键盘弹出），变回时报告-2（键盘收起）
 */
public class KeyboardLayout extends RelativeLayout {
	public static final int KEYBOARD_SHOW = -3;
	public static final int KEYBOARD_HIDE = -2;
	private OnPageSelectedListener listener;

	public KeyboardLayout(Context context) {
		super(context);
	}

	public KeyboardLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnkbdStateListener(OnPageSelectedListener l) {
		listener = l;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// oldh > 0 skips the first layout, when the old height is still 0; changes to the width
		// alone report nothing.
		if (listener != null && oldh > 0 && h != oldh) {
			listener.onPageSelected(h < oldh ? KEYBOARD_SHOW : KEYBOARD_HIDE);
		}
	}
}
