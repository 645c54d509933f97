/*
 * Callback for ChooseBangAdapter image loads. It puts a finished bitmap into the holder it was
 * created with; a null bitmap leaves the image unchanged.
 */
package com.lanravo.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.lanravo.utils.ImageCallback;

final class ImageDrawableCallback implements ImageCallback {
	final ChooseBangAdapter owner;
	private final ChoiceHolder holder;
	ImageDrawableCallback(ChooseBangAdapter o,ChoiceHolder h) {
		owner = o;
		holder = h;
	}
	@Override
	public void onImageSaved(Bitmap data, String title, String tag) {
		if (data != null){
			Drawable draw = new BitmapDrawable(data);
			holder.image.setImageDrawable(draw);
		}
		
	}
	
}
