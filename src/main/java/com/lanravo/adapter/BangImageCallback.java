/*
 * Receives a bitmap that the session helper delivers after getView has returned, and sets it on
 * the image of the holder captured at that time. A null bitmap leaves the cell unchanged.
 */
package com.lanravo.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.lanravo.utils.ImageCallback;

final class BangImageCallback implements
		ImageCallback {
	final BangGridAdapter adapter;
	private final BangGridHolder holder;

	BangImageCallback(BangGridAdapter adapter,
			BangGridHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public final void onImageSaved(Bitmap bitmap, String key, String sign) {
		if (bitmap != null)
			holder.image.setImageDrawable(new BitmapDrawable(bitmap));
	}
}
