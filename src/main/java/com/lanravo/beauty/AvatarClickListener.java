/*
 * Opens the full-size profile picture in ViewImage when the avatar is tapped. If userInfoMap has a
 * non-empty "srcface" URL, it shows the loading layout and asks the session helper for that image.
 * When the bitmap is already available, the viewer opens here; otherwise SourceImageLoadCallback
 * opens it once the load finishes. Without "srcface", the viewer opens on the file for the "face"
 * URL given at construction.
 */
package com.lanravo.beauty;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.lanravo.utils.Md5Util;

final class AvatarClickListener implements View.OnClickListener {
	final UserInfoHandler parent;

	private final String face;

	AvatarClickListener(UserInfoHandler parent, String str) {
		this.parent = parent;
		this.face = str;
	}

	@Override
	public final void onClick(View v) {
		if (!"".equals(this.parent.activity.userInfoMap.get("srcface").toString()) && this.parent.activity.userInfoMap.get("srcface").toString().length() > 0) {
			this.parent.activity.loadingLayout.setVisibility(View.VISIBLE);
			// A non-null result means the image is ready now. A null result leaves the loading
			// layout visible for SourceImageLoadCallback to handle.
			Bitmap result = MainTab.getSessionHelper(this.parent.activity.getApplicationContext()).loadBitmap(this.parent.activity.userInfoMap.get("srcface").toString(), this.parent.activity.userInfoMap.get("srcface").toString(), new SourceImageLoadCallback(this), Boolean.valueOf(false));
			if (result != null) {
				this.parent.activity.loadingLayout.setVisibility(View.GONE);
				Intent intent = new Intent(this.parent.activity, ViewImage.class);
				intent.putExtra("url", "");
				// The file name is the MD5 of the URL. SourceImageLoadCallback uses the same rule,
				// so both paths point at one file under beauty/pic.
				String fileName = Md5Util.md5(this.parent.activity.userInfoMap.get("srcface").toString());
				intent.putExtra("path", "/" + BaseActivity.getStoragePath() + "/" + "beauty" + "/pic/" + fileName);
				this.parent.activity.startActivity(intent);
			}
		} else {
			// No load is started on this path. The viewer opens directly on the file named from
			// the avatar URL passed to the constructor.
			Intent intent = new Intent(this.parent.activity, ViewImage.class);
			String fileName = Md5Util.md5(this.face);
			intent.putExtra("url", "");
			intent.putExtra("path", "/" + BaseActivity.getStoragePath() + "/" + "beauty" + "/pic/" + fileName);
			this.parent.activity.startActivity(intent);
		}
	}
}
