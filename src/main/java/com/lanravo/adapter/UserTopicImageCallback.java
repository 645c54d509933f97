/*
 * Finishes an image load started by UserTopicAdapter. It paints the row image's background with
 * the bitmap rounded by its shorter side, or the no-picture drawable when data is null. It writes
 * to the holder it was given rather than looking views up by tag.
 */
package com.lanravo.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.lanravo.beauty.R;
import com.lanravo.utils.AppUtils;
import com.lanravo.utils.ImageCallback;

final class UserTopicImageCallback implements ImageCallback {
	final UserTopicAdapter owner;
	private final UserTopicViewHolder holder;
	UserTopicImageCallback(UserTopicAdapter o,UserTopicViewHolder h) {
		owner = o;
		holder = h;
	}
	@Override
	public void onImageSaved(Bitmap data, String title, String tag) {
		if (data != null){
			holder.bimage.setBackgroundDrawable(new BitmapDrawable(AppUtils.getRoundedBitmap(data,data.getHeight() > data.getWidth() ? data.getWidth() : data.getHeight())));
    	}else{
			holder.bimage.setBackgroundResource(R.drawable.nopic);
    	}
		
	}
	
}
