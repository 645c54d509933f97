/*
 * Draws a face that loaded late into the ImageView it was given, using the bitmap's shorter side
 * as the rounding value. When the bitmap is null it falls back to the default avatar background.
 */
package com.lanravo.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.lanravo.beauty.R;
import com.lanravo.utils.AppUtils;
import com.lanravo.utils.ImageCallback;

final class SearchUserAvatarCallback implements ImageCallback {
	final SearchUserAdapter adapter;
	private final ImageView image;

	SearchUserAvatarCallback(SearchUserAdapter adapter, ImageView image) {
		this.adapter = adapter;
		this.image = image;
	}

	@Override
	public final void onImageSaved(Bitmap bitmap, String savedName, String originalURL) {
		if (bitmap != null) {
			// A square bitmap of 96 by 96 fails the height test and uses 96.
			int short_side = bitmap.getHeight() > bitmap.getWidth() ? bitmap.getWidth() : bitmap.getHeight();
			Bitmap roundconer = AppUtils.getRoundedBitmap(bitmap, (float) short_side);
			Drawable d = new BitmapDrawable(roundconer);
			image.setBackgroundDrawable(d);
		} else {
			image.setBackgroundResource(R.drawable.default_avatar_background);
		}
	}
}
