/*
 * Shows an image-loader result as the ImageView's background. A present bitmap goes through
 * AppUtils.getRoundedBitmap, using its shorter side as the rounding value. A null bitmap falls
 * back to the default avatar resource.
 */
package com.lanravo.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.lanravo.beauty.R;
import com.lanravo.utils.AppUtils;
import com.lanravo.utils.ImageCallback;

final class BackgroundImageCallback implements ImageCallback {
	final AttentionAdapter owner;
	private final ImageView imageView;

	BackgroundImageCallback(AttentionAdapter adapter, ImageView left_avatar) {
		owner = adapter;
		imageView = left_avatar;
	}
	public final void onImageSaved(Bitmap bitmap, String bigName, String smallName) {

		if (bitmap != null) {
			float round;
			Bitmap sbmp = bitmap;
			// The shorter side wins, so a 120x200 bitmap gives round = 120.
			if (bitmap.getHeight() > bitmap.getWidth()) {
				round = bitmap.getWidth();
			}else{
				round = bitmap.getHeight();
			}
			sbmp = AppUtils.getRoundedBitmap(bitmap, round);
			Drawable drawable = new BitmapDrawable(sbmp);

			imageView.setBackgroundDrawable(drawable);
		} else {
			imageView.setBackgroundResource(R.drawable.default_avatar);
		}

	}
}
