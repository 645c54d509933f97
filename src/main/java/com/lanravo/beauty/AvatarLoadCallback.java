/*
 * Receives the avatar bitmap when UserInfoHandler's load completes. It draws the bitmap rounded
 * into the avatar view, or shows the default photo icon when the load failed.
 */
package com.lanravo.beauty;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.lanravo.utils.AppUtils;
import com.lanravo.utils.ImageCallback;

final class AvatarLoadCallback implements ImageCallback {
	final UserInfoHandler parent;

	AvatarLoadCallback(UserInfoHandler parent) {
		this.parent = parent;
	}

	@Override
	public final void onImageSaved(Bitmap result, String result_is_get,String failed) {
		if (result != null) {
			int w = result.getWidth();
			int h = result.getHeight();
			// The shorter side sets the rounded size. For example, a 200x150 bitmap gives 150.
			int size = h > w ? w : h;
			this.parent.activity.avatarImage.setBackgroundDrawable(new BitmapDrawable(AppUtils.getRoundedBitmap(result, size)));
		} else {
			this.parent.activity.avatarImage.setBackgroundResource(R.drawable.icon_myphoto3);
		}
	}
}
