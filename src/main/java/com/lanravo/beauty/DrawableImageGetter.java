/*
 * Html.ImageGetter that resolves each img source name to a drawable resource in the app's own
 * package. It uses a default drawable when no resource matches, and sizes the result as a square
 * paddingPx wide.
 */
package com.lanravo.beauty;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class DrawableImageGetter implements Html.ImageGetter {
	final HomePage_Activity activity;

	DrawableImageGetter(HomePage_Activity homePage_Activity) {
		activity = homePage_Activity;
	}

	@Override
	public final Drawable getDrawable(String s) {
		int i = activity.getResources().getIdentifier(s, "drawable", activity.getPackageName());
		Drawable drawable;
		// getIdentifier returns 0 when no drawable has that name, so unknown names fall back to
		// the default.
		if(i == 0) {
			drawable = activity.getResources().getDrawable(0x7f0200a4);
		} else {
			drawable = activity.getResources().getDrawable(i);
		}
		// Html draws a drawable only within its bounds, so without this call the image would have
		// no size.
		drawable.setBounds(0, 0, activity.paddingPx, activity.paddingPx);
		return drawable;
	}
}
