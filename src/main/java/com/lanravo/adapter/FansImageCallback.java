/*
 * Delivers a loaded avatar into the ImageView of one fans row. A non-null bitmap is rounded to its
 * shorter side and set as the background; a null one falls back to the temp_face placeholder. The
 * url and path arguments are ignored.
 */
package com.lanravo.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.lanravo.beauty.R;
import com.lanravo.utils.AppUtils;
import com.lanravo.utils.ImageCallback;

final class FansImageCallback implements ImageCallback {
	
	private final ImageView imageView;
	
	final FansAdapter adapter;
	FansImageCallback(FansAdapter adapter, ImageView imageView) {
		this.adapter = adapter;
		this.imageView = imageView;
	}

	@Override
	public final void onImageSaved(Bitmap bitmap, String url, String mPath) {
		if (bitmap != null) {
			// Size is the shorter side, e.g. 60x90 gives 60.
			Bitmap b = AppUtils.getRoundedBitmap(bitmap, bitmap.getHeight() > bitmap.getWidth()?bitmap.getWidth():bitmap.getHeight());
			Drawable drawable = new BitmapDrawable(b);
			imageView.setBackgroundDrawable(drawable);
		}
		else {
			imageView.setBackgroundResource(R.drawable.temp_face);
		}
	}
}
