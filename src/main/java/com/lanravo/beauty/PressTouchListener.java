/*
 * Starts a one-second timer on finger down that shows ViewImage's save menu, and cancels it when
 * the press ends or drifts. One object is both the touch listener and the delayed task, and it is
 * stored in pendingTask so that removeCallbacks can find it.
 */
package com.lanravo.beauty;

import android.view.MotionEvent;
import android.view.View;

/**
 * 长按图片一秒显示保存菜单；抬起、移动或第二根手指按下时取消。不消费触摸，缩放照常。
 */
final class PressTouchListener implements View.OnTouchListener, Runnable {
	final ViewImage activity;
	private float downX, downY;

	PressTouchListener(ViewImage viewImage) {
		activity = viewImage;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			activity.pendingTask = this;
			activity.handler.postDelayed(activity.pendingTask, 1000);
			break;
		case MotionEvent.ACTION_MOVE:
			// A move of less than 10 px on both axes counts as jitter and keeps the timer running.
			// A larger move falls through to the cancel cases below.
			if (Math.abs(event.getX() - downX) < 10 && Math.abs(event.getY() - downY) < 10) {
				break;
			}
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_POINTER_DOWN:
			activity.handler.removeCallbacks(activity.pendingTask);
			break;
		}
		return false;
	}

	@Override
	public final void run() {
		activity.menuLayout.setVisibility(View.VISIBLE);
	}
}
