/*
 * Image-load callback created by MoreHandler. It sets a loaded bitmap on the single ImageView it
 * was built for, ignores the key and url, and leaves the view alone on null.
 */
package com.lanravo.beauty;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanravo.utils.ImageCallback;

final class MoreImageCallback implements ImageCallback {
	final MoreHandler handler;
	private final ImageView imageView;
	MoreImageCallback(MoreHandler handler, ImageView imageView) {
		this.handler = handler;
		this.imageView = imageView;
	}

	@Override
	public final void onImageSaved(Bitmap bitmap, String key, String url) {
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		}
	}
}
