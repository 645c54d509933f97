/*
 * Image-load callback for the notification list: it finds the row view tagged with the image's
 * path and shows the avatar cropped round, or the defalt drawable when no bitmap came back.
 */
package com.lanravo.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanravo.beauty.R;
import com.lanravo.utils.AppUtils;
import com.lanravo.utils.ImageCallback;

final class AdapterAvatarCallback implements ImageCallback {

	@Override
	public final void onImageSaved(Bitmap faceImg, String path, String url) {
		ImageView face = (ImageView) adapter.listView.findViewWithTag(path);
		if (face != null) {
			if (faceImg != null) {
				// The round size is the shorter side, so a 200-high, 150-wide bitmap gives 150.
				face.setImageBitmap(AppUtils.getRoundedBitmap(faceImg, faceImg.getHeight() > faceImg.getWidth() ? faceImg.getWidth() : faceImg.getHeight()));
			} else {
				face.setImageResource(R.drawable.defalt);
			}
		}
	}

	AdapterAvatarCallback(NotificationListAdapter owner) {
		adapter = owner;
	}

	final NotificationListAdapter adapter;
}
