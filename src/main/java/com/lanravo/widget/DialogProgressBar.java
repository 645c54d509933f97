/*
 * A square SurfaceView that loads its frame bitmaps once, at construction. Each time its surface
 * is created it sets the playing flag and starts a FrameAnimationThread given this view. The flag
 * is cleared when the surface is destroyed.
 */
package com.lanravo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * 加载中的动画：循环播放表情图片的方形控件。
 */
public class DialogProgressBar extends SurfaceView implements SurfaceHolder.Callback {
	Paint paint = new Paint();
	Bitmap[] frames;
	Bitmap currentFrame;
	boolean playing;
	int frameTop;
	int frameLeft;
	int sizeSpec;
	SurfaceHolder holder;

	public DialogProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		frames = EmojiBitmapLoader.loadBitmaps(context);
		getHolder().addCallback(this);
	}

	/** 控件边长：测量规格里的尺寸 */
	static int computeSize(int measureSpec) {
		return MeasureSpec.getSize(measureSpec);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Only the width spec is kept, and its size is used for both sides whatever its mode, so
		// the view is always square and the height spec is ignored.
		sizeSpec = widthMeasureSpec;
		setMeasuredDimension(computeSize(sizeSpec), computeSize(sizeSpec));
	}

	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		playing = true;
		new FrameAnimationThread(this).start();
	}

	public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
	}

	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
		playing = false;
	}
}
