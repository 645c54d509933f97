/*
 * Completes AvatarClickListener's work when the source avatar image finishes loading. On a
 * non-null bitmap, it hides the loading layout and opens ViewImage on the local file named by the
 * MD5 of the "srcface" URL. A null bitmap leaves the loading layout visible.
 */
package com.lanravo.beauty;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.lanravo.utils.ImageCallback;
import com.lanravo.utils.Md5Util;

final class SourceImageLoadCallback implements ImageCallback {
	final AvatarClickListener parent;

	SourceImageLoadCallback(AvatarClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onImageSaved(Bitmap result, String result_is_get,String failed) {
		if (result != null) {
			this.parent.parent.activity.loadingLayout.setVisibility(View.GONE);
			Intent intent = new Intent(this.parent.parent.activity, ViewImage.class);
			intent.putExtra("url", "");
			String fileName = Md5Util.md5(this.parent.parent.activity.userInfoMap.get("srcface").toString());
			intent.putExtra("path", "/" + BaseActivity.getStoragePath() + "/" + "beauty" + "/pic/" + fileName);
			this.parent.parent.activity.startActivity(intent);
		}
	}
}
