/*
 * Applies a favorite picture that loaded after getView returned as the rounded background of the
 * holder captured then. A null bitmap leaves the row unchanged.
 */
package com.lanravo.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.lanravo.utils.AppUtils;
import com.lanravo.utils.ImageCallback;

final class FavoriteImageCallback implements ImageCallback {

	final FavoriteAdapter adapter;
	private final FavoriteHolder holder;
	
	FavoriteImageCallback(FavoriteAdapter adapter, FavoriteHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}
	
	@Override
	public final void onImageSaved(Bitmap bitmap, String pid, String bgType) {
		 if (bitmap != null) {
		        int   height   =   bitmap.getHeight();
		        int   width   =   bitmap.getWidth();
		        // The side is the shorter edge, for example 300 x 240 gives 240, matching how the
		        // adapter treats an immediate bitmap.
		        int   side   =   (height > width) ? width : height;
		        holder.image.setBackgroundDrawable(new BitmapDrawable(AppUtils.getRoundedBitmap(bitmap, side)));
	    }
	}
}
