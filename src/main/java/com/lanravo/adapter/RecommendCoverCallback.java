package com.lanravo.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.lanravo.beauty.R;
import com.lanravo.utils.AppUtils;
import com.lanravo.utils.ImageCallback;

/**
 * Receives the avatar once it has loaded and draws it into the holder it was created with, unless
 * the recycled row now shows another avatar.
 */
final class RecommendCoverCallback implements ImageCallback {
	final RecommendTopicAdapter adapter;
	private final RecommendTopicViewHolder holder;

	RecommendCoverCallback(RecommendTopicAdapter adapter, RecommendTopicViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public final void onImageSaved(Bitmap bitmap, String savedName, String originalURL) {
		if (!savedName.equals(holder.avatar.getTag()))
			return;
		// A null bitmap falls back to the default avatar. Otherwise it uses the same shorter-side
		// corner as the cached path, so 64x80 gives 64.
		if (bitmap != null) {
			int short_side = bitmap.getHeight() > bitmap.getWidth() ? bitmap.getWidth() : bitmap.getHeight();
			Bitmap roundconer = AppUtils.getRoundedBitmap(bitmap, (float) short_side);
			Drawable d = new BitmapDrawable(roundconer);
			holder.avatar.setBackgroundDrawable(d);
		} else {
			holder.avatar.setBackgroundResource(R.drawable.default_avatar_background);
		}
	}
}
