package com.lanravo.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.lanravo.beauty.R;
import com.lanravo.utils.AppUtils;
import com.lanravo.utils.ImageCallback;

/**
 * Sets the loaded avatar on the holder's avatar view, unless the row now shows another avatar. It is rounded to the shorter side, e.g.
 * 90x60 gives 60, and a null bitmap gives the temp_face placeholder.
 */
final class TopicImageCallback implements ImageCallback {
	
	private final TopicViewHolder holder;
	
	final TopicListAdapter adapter;
	
	TopicImageCallback(TopicListAdapter adapter, TopicViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public final void onImageSaved(Bitmap bitmap, String url, String mPath) {
		if (!url.equals(holder.avatarView.getTag()))
			return;
		if (bitmap != null) {
			Bitmap b = AppUtils.getRoundedBitmap(bitmap, bitmap.getHeight() > bitmap.getWidth()?bitmap.getWidth():bitmap.getHeight());
			Drawable drawable = new BitmapDrawable(b);
			holder.avatarView.setBackgroundDrawable(drawable);
		}
		else {
			holder.avatarView.setBackgroundResource(R.drawable.temp_face);
		}
	}
}
