/*
 * Image-load callback bound to one ImageView when it is created: it shows the loaded bitmap there,
 * or the defalt drawable when loading gave null.
 */
package com.lanravo.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanravo.beauty.R;
import com.lanravo.utils.ImageCallback;

final class ImageViewLoadCallback implements ImageCallback {

	@Override
	public final void onImageSaved(Bitmap bitmap, String path, String url) {
        if (bitmap != null) {
        	view.setImageBitmap(bitmap);
        } else {
        	view.setImageResource(R.drawable.defalt);
        }
	}

	ImageViewLoadCallback(ChatMessageAdapter owner, ImageView view) {
		adapter = owner;
		this.view = view;
	}
	
	final ChatMessageAdapter adapter;
	private final ImageView view;
}
