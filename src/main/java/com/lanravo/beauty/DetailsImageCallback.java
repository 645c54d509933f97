/*
 * Image callback that puts the saved bitmap into the details screen's icon view, reached through
 * the DetailsHandler that created it. Both string arguments are ignored.
 */
package com.lanravo.beauty;

import android.graphics.Bitmap;

import com.lanravo.utils.ImageCallback;

final class DetailsImageCallback implements ImageCallback {
	final DetailsHandler handler;

	DetailsImageCallback(DetailsHandler detailshandler) {
		handler = detailshandler;
	}

	@Override
	public final void onImageSaved(Bitmap bitmap, String s, String s1) {
		handler.details.iconView.setImageBitmap(bitmap);
	}
}
