/*
 * One Matrix holds the displayed transform. fit rebuilds it at the base scale, while zoomTo,
 * zoomToAnimated's runnable and panBy add to it. fit runs from both setImageSize and
 * onSizeChanged, so whichever size arrives last lays the picture out, and any zoom or pan is
 * dropped.
 */
package com.lanravo.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 聊天图片浏览的一张图：先按控件大小等比放下并居中(基础比例)，可缩放(双指、双击动画)和拖动。
 */
public class GroupChatPhotoImageView extends ImageView {
	public Handler handler = new Handler();
	/** 滑动动画已走的距离 */
	public float lastOffset;
	int imageWidth, imageHeight;
	float baseScale = 1f;
	final Matrix matrix = new Matrix();

	public GroupChatPhotoImageView(Context context) {
		super(context);
	}

	public GroupChatPhotoImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageSize(int width, int height) {
		imageWidth = width;
		imageHeight = height;
		fit();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fit();
	}

	void fit() {
		if (imageWidth <= 0 || imageHeight <= 0 || getWidth() <= 0 || getHeight() <= 0)
			return;
		// Example: a 1080x1920 view and a 2160x1080 image give min(0.5, 1.78) = 0.5, a 1080x540
		// picture, and a (0, 690) shift to centre it.
		baseScale = Math.min((float) getWidth() / imageWidth, (float) getHeight() / imageHeight);
		matrix.reset();
		matrix.postScale(baseScale, baseScale);
		matrix.postTranslate((getWidth() - imageWidth * baseScale) / 2, (getHeight() - imageHeight * baseScale) / 2);
		setImageMatrix(matrix);
	}

	public float getScale() {
		float[] v = new float[9];
		matrix.getValues(v);
		return v[Matrix.MSCALE_X];
	}

	public float getBaseScale() {
		return baseScale;
	}

	/** 以(centerX, centerY)为中心缩放到scale */
	public void zoomTo(float scale, float centerX, float centerY) {
		// The factor is relative to the current scale, e.g. going from 0.5 to 1.0 posts a 2x scale
		// about the given point.
		float s = scale / getScale();
		matrix.postScale(s, s, centerX, centerY);
		setImageMatrix(matrix);
	}

	/** 200毫秒内缩放到scale */
	public void zoomToAnimated(float scale, float centerX, float centerY) {
		float start = getScale();
		// The change is passed per millisecond, so going from 1.0 to 3.0 is sent as 0.01.
		handler.post(new ZoomAnimationRunnable(this, System.currentTimeMillis(), start, (scale - start) / 200f, centerX, centerY));
	}

	public void panBy(float dx, float dy) {
		matrix.postTranslate(dx, dy);
		setImageMatrix(matrix);
	}
}
