/*
 * Html.ImageGetter that maps an image source name to a drawable resource in the app's package,
 * sized to the activity's emojiSize.
 */
package com.lanravo.beauty;

import android.graphics.drawable.Drawable;
import android.text.Html;

/**
 * 表情图片获取器
 * 
 */
final class SendSecretSmsImageGetter implements Html.ImageGetter {
	SendSecretSmsImageGetter(SendSecretSmsNew sendSecrectSms) {
		this.activity = sendSecrectSms;
	}

	final SendSecretSmsNew activity;
	

	@Override
	public final Drawable getDrawable(String paramString) {
		int i = 0;
		// getIdentifier returns 0 when no drawable has this name in the app package.
		i = this.activity.getResources().getIdentifier(paramString, "drawable",
				this.activity.getPackageName());
		// unknown names fall back to a default drawable
		if (i == 0)
			i = R.drawable.ef0001ef;
		
		Drawable localDrawable = null;
		localDrawable = this.activity.getResources().getDrawable(i);

		// The image is drawn at these bounds, so each emoji is an emojiSize by emojiSize square.
		localDrawable.setBounds(0, 0, this.activity.emojiSize,  this.activity.emojiSize);
		return localDrawable;
	}
}
