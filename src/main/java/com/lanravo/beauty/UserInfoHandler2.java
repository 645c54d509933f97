/*
 * Fills UserSetting's text views from its userInfo map when message 0 arrives, then loads the face
 * image and shows it, rounded, in the avatar view.
 */
package com.lanravo.beauty;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.lanravo.utils.AppUtils;
import com.lanravo.utils.ImageCallback;

/**
 * 显示设置页的用户资料（message 0），头像加载完后再设上。
 */
final class UserInfoHandler2 extends Handler implements ImageCallback {
	final UserSetting setting;

	UserInfoHandler2(UserSetting setting) {
		this.setting = setting;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what != 0)
			return;
		// Each key read here must be present; a missing one makes toString throw
		// NullPointerException.
		setting.nicknameText.setText(setting.userInfo.get("nickname").toString());
		setting.accountText.setText(setting.userInfo.get("email").toString());
		setting.emailText.setText(setting.userInfo.get("city").toString());
		setting.signatureText.setText(setting.userInfo.get("signature").toString());
		setting.constellText.setText(setting.userInfo.get("constell").toString());
		String face = setting.userInfo.get("face").toString();
		if (face.length() > 0) {
			// A non-null return is applied at once; this handler is also passed as the
			// ImageCallback for a later load.
			Bitmap bm = MainTab.getSessionHelper(setting.getApplicationContext()).loadBitmap(face, face, this, false);
			if (bm != null)
				onImageSaved(bm, null, face);
		}
	}

	@Override
	public final void onImageSaved(Bitmap bm, String path, String tag) {
		if (bm != null)
			setting.avatarView.setImageBitmap(AppUtils.getRoundedBitmap(bm, Math.min(bm.getWidth(), bm.getHeight())));
	}
}
