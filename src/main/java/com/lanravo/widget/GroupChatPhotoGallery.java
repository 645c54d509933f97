/*
 * Decides per gesture whether a swipe pages or moves a picture. zoomed() looks up the image view
 * in the selected item. Only when that image is scaled above its fitted base scale do scrolls pan
 * it and flings post a ScrollAnimationRunnable; otherwise the Gallery pages as usual.
 */
package com.lanravo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Gallery;

import com.lanravo.beauty.R;

/**
 * 聊天图片浏览的Gallery：双指缩放(PinchZoomListener)、双击缩放(DoubleTapListener)；放大后拖动和甩动移动图片，不翻页。
 */
public class GroupChatPhotoGallery extends Gallery {
	public GroupChatPhotoImageView currentImage;
	final GestureDetector detector;

	public GroupChatPhotoGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		detector = new GestureDetector(context, new DoubleTapListener(this, (byte) 0));
		setOnTouchListener(new PinchZoomListener(this));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The double-tap detector sees every event first; its result is ignored, so the Gallery's
		// own handling always runs too.
		detector.onTouchEvent(event);
		return super.onTouchEvent(event);
	}

	/** 放大了的当前图片，没有为null */
	GroupChatPhotoImageView zoomed() {
		GroupChatPhotoImageView image = getSelectedView() == null ? null
				: (GroupChatPhotoImageView) getSelectedView().findViewById(R.id.gesture_imageview);
		return image != null && image.getScale() > image.getBaseScale() ? image : null;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		GroupChatPhotoImageView image = zoomed();
		if (image == null)
			return super.onScroll(e1, e2, distanceX, distanceY);
		// Scroll distances are old position minus new, so they are negated to move the picture
		// with the finger.
		image.panBy(-distanceX, -distanceY);
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		GroupChatPhotoImageView image = zoomed();
		if (image == null)
			return super.onFling(e1, e2, velocityX, velocityY);
		image.lastOffset = 0;
		// The vertical speed is converted from pixels per second to pixels per millisecond, and
		// lastOffset is zeroed first so the new animation counts from zero.
		image.handler.post(new ScrollAnimationRunnable(image, System.currentTimeMillis(), velocityY / 1000f));
		return true;
	}
}
