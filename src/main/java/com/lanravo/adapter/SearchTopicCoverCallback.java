/*
 * Draws a cover that has finished loading into the holder it was built for, using the bitmap's
 * shorter side as the rounding value. When the bitmap is null it sets the default avatar
 * background instead.
 */
package com.lanravo.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.lanravo.beauty.R;
import com.lanravo.utils.AppUtils;
import com.lanravo.utils.ImageCallback;

final class SearchTopicCoverCallback implements ImageCallback {
	final SearchTopicAdapter adapter;
	private final SearchTopicViewHolder holder;

	SearchTopicCoverCallback(SearchTopicAdapter adapter, SearchTopicViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public final void onImageSaved(Bitmap bitmap, String savedName, String originalURL) {
		if (bitmap != null) {
			// For a bitmap 200 wide and 150 high, the rounding value is 150.
			Bitmap roundconer = AppUtils.getRoundedBitmap(bitmap, (float) (bitmap.getHeight() > bitmap.getWidth() ? bitmap.getWidth() : bitmap.getHeight()));
			Drawable d = new BitmapDrawable(roundconer);
			holder.cover.setBackgroundDrawable(d);
		} else {
			holder.cover.setBackgroundResource(R.drawable.default_avatar_background);
		}
	}
}
