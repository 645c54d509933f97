/*
 * Image callback for GalleryAdapter. It sets the bitmap on the gallery view whose tag equals the
 * key passed back as s.
 */
package com.lanravo.beauty;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanravo.utils.ImageCallback;

final class GalleryImageCallback implements ImageCallback {
	final GalleryAdapter adapter;

	GalleryImageCallback(GalleryAdapter galleryadapter) {
		adapter = galleryadapter;
	}

	@Override
	public final void onImageSaved(Bitmap bitmap, String s, String s1) {
		ImageView imageview = (ImageView)adapter.gallery.findViewWithTag(s);
		// When no view carries that tag, for example because the cell was reused for another URL,
		// the bitmap is dropped.
		if(imageview != null) {
			imageview.setImageBitmap(bitmap);
		}
	}
}
