/*
 * Shows an avatar that finished loading as a rounded bitmap, or the part_male drawable when the
 * load gives no bitmap.
 */
package com.lanravo.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanravo.beauty.R;
import com.lanravo.utils.AppUtils;
import com.lanravo.utils.ImageCallback;

final class BlackAvatarCallback implements ImageCallback {

	final BlackUserAdapter adapter;
	
	BlackAvatarCallback(BlackUserAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public final void onImageSaved(Bitmap bitmap, String uid, String bgType) {
	    // The view is found by its uid tag, which getView sets, so a row already rebound to
	    // another user yields null and the result is dropped.
	    ImageView imageView = (ImageView) adapter.listView.findViewWithTag(uid);
	    if (imageView != null) {
			if (bitmap != null) {
			  int height = bitmap.getHeight();
			  int width = bitmap.getWidth();
			  // The shorter edge is the rounding side; for example, 120 x 90 gives 90.
			  int side = (height > width) ? width : height;
			  imageView.setImageBitmap(AppUtils.getRoundedBitmap(bitmap, side));
			} else {
			  imageView.setImageResource(R.drawable.part_male);
			}
	    }
	}
}
