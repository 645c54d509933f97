/*
 * Supplies drawables for images in HTML text on the user results screen by looking up each image
 * source as a drawable resource name in the app's package.
 */
package com.lanravo.beauty;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class UserHtmlImageGetter implements Html.ImageGetter {

	private final SearchUserResults results;
	
	UserHtmlImageGetter(final SearchUserResults results) {
		this.results = results;
	}
	
	@Override
	public Drawable getDrawable(String source) {
		Drawable drawable = null;
		// getIdentifier returns 0 when no drawable has that name.
		int id = results.getResources().getIdentifier(source, "drawable",
				results.getPackageName());
		System.out.println(id + "");
		System.out.println(source);
		// fall back to the default picture when no such drawable exists
		if (id == 0) {
			drawable = results.getResources().getDrawable(
					R.drawable.default_list_picture);
		} else {
			drawable = results.getResources().getDrawable(id);
		}

		// Without bounds the drawable draws at zero size. For example, an iconSize of 48 gives a
		// 48 by 48 square.
		drawable.setBounds(0, 0, results.iconSize, results.iconSize);
		return drawable;
	}
}
