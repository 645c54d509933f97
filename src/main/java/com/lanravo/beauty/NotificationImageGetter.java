/*
 * Resolves each image source in HTML text as the name of a drawable resource in the app's package.
 * When no match is found it falls back to R.drawable.ef0001ef, and every result is sized to a
 * square of the activity's iconSize.
 */
package com.lanravo.beauty;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class NotificationImageGetter implements Html.ImageGetter {
	final Notification_Activity activity;

	NotificationImageGetter(Notification_Activity activity) {
		this.activity = activity;
	}

	public final Drawable getDrawable(String source) {
		// getIdentifier returns 0 when no drawable of that name exists, which selects the fallback
		// below.
		int identifier = this.activity.getResources().getIdentifier(source, "drawable", this.activity.getPackageName());
		System.out.println((new StringBuilder(String.valueOf(identifier))).toString());
		System.out.println(source);
		Object drawable = identifier == 0?this.activity.getResources().getDrawable(R.drawable.ef0001ef):this.activity.getResources().getDrawable(identifier);
		((Drawable)drawable).setBounds(0, 0, this.activity.iconSize, this.activity.iconSize);
		return (Drawable)drawable;
	}
}
