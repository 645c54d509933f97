/*
 * Supplies drawables for images in Html-rendered text by treating each image source as the name of
 * a drawable resource in the app's package.
 */
package com.lanravo.beauty;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class EmojiImageGetter implements Html.ImageGetter {
	final UserActivity activity;
	
	
	EmojiImageGetter(UserActivity activity_) {
		activity = activity_;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public final Drawable getDrawable(String source) {
		int imgresourceId = activity.getResources().getIdentifier((String)(source), "drawable", activity.getPackageName());
		System.out.println(imgresourceId + "");
		System.out.println(source);
		Drawable drawable = null;
		// getIdentifier returns 0 when no drawable has that name, so the app icon is used instead
		// and the result is not null.
		if (imgresourceId == 0) {
			drawable = activity.getResources().getDrawable(R.drawable.icon);
		} else {
			drawable = activity.getResources().getDrawable(imgresourceId);
		}
		// Bounds are square, iconPadding on each side, whatever the drawable's own size.
		drawable.setBounds(0, 0, activity.iconPadding, activity.iconPadding);
		return drawable;
	}
}
