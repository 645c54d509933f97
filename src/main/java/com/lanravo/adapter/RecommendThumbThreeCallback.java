/*
 * Draws a loaded picture into the third thumbnail of the row holder it was created with, rounding
 * its corners with a value of 10.
 */
package com.lanravo.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.lanravo.utils.AppUtils;
import com.lanravo.utils.ImageCallback;

final class RecommendThumbThreeCallback implements ImageCallback {
	final RecommendTopicAdapter adapter;
	private final RecommendTopicViewHolder holder;

	RecommendThumbThreeCallback(RecommendTopicAdapter adapter, RecommendTopicViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public final void onImageSaved(Bitmap bitmap, String savedName, String originalURL) {
		// A recycled row now holds a newer name in this tag, so a result that arrives late for an
		// earlier topic is dropped here.
		if (!savedName.equals(holder.thumbThree.getTag()))
			return;
		// A null bitmap leaves the background that the adapter last set.
		if (bitmap != null) {
			Bitmap roundconer = AppUtils.getRoundedBitmap(bitmap, 10.0F);
			Drawable d = new BitmapDrawable(roundconer);
			holder.thumbThree.setBackgroundDrawable(d);
		}
	}
}
