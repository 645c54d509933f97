/*
 * Starts in whatever scale type it was given. On the first touch it switches to MATRIX, copying
 * the current image matrix so the picture does not jump, and records that scale as the floor. One
 * finger drags; a second finger placed far enough away switches to pinch scaling. Lifting any
 * finger ends the gesture, and if the picture is below the floor a 200 ms ScaleAnimation brings it
 * back. afterAnimation returns to FIT_CENTER, so the next touch copies the fitted matrix again.
 */
package com.lanravo.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

/**
 * 看大图：单指拖动，双指缩放；缩到比适应屏幕还小时松手会弹回适应屏幕的大小
 */
public class MultiPointTouchImageView extends ImageView {
	private final int viewWidth, viewHeight;
	private final Matrix matrix = new Matrix();
	private final Matrix savedMatrix = new Matrix();
	private final PointF start = new PointF();
	private final PointF mid = new PointF();
	// 0 无 1 拖动 2 缩放
	private int mode = 0;
	private float oldDist = 1f;
	private float baseScale = 1f;

	public MultiPointTouchImageView(Context context, int w, int h) {
		super(context);
		viewWidth = w;
		viewHeight = h;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (getDrawable() == null) {
			return super.onTouchEvent(event);
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			if (getScaleType() != ScaleType.MATRIX) {
				// 从适应屏幕的显示开始
				matrix.set(getImageMatrix());
				baseScale = scaleOf(matrix);
				setScaleType(ScaleType.MATRIX);
				setImageMatrix(matrix);
			}
			savedMatrix.set(matrix);
			start.set(event.getX(), event.getY());
			mode = 1;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			oldDist = spacing(event);
			// Pinches that start with the fingers 10 px or less apart are ignored, which keeps the
			// divisor of the scale ratio away from zero.
			if (oldDist > 10f) {
				savedMatrix.set(matrix);
				mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
				mode = 2;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (mode == 1) {
				// Each move restarts from the matrix saved when the gesture began, so offsets and
				// ratios are measured from there rather than accumulated.
				matrix.set(savedMatrix);
				matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
			} else if (mode == 2 && event.getPointerCount() > 1) {
				float s = spacing(event) / oldDist;
				matrix.set(savedMatrix);
				matrix.postScale(s, s, mid.x, mid.y);
			}
			setImageMatrix(matrix);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			mode = 0;
			float scale = scaleOf(matrix);
			if (scale < baseScale) {
				// Example: a floor of 0.5 and release at 0.25 give r = 2, animating the view from
				// 1x to 2x about the centre set by the constructor sizes.
				float r = baseScale / scale;
				ScaleAnimation a = new ScaleAnimation(1f, r, 1f, r, viewWidth / 2f, viewHeight / 2f);
				a.setDuration(200);
				a.setAnimationListener(new AnimationEndListener(this));
				startAnimation(a);
			}
			break;
		}
		return true;
	}

	/** 弹回动画结束：恢复适应屏幕的显示 */
	void afterAnimation() {
		clearAnimation();
		setScaleType(ScaleType.FIT_CENTER);
	}

	private static float scaleOf(Matrix m) {
		float[] v = new float[9];
		m.getValues(v);
		return v[Matrix.MSCALE_X];
	}

	private static float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}
}
