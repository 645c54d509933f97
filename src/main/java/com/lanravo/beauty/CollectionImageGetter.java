/*
 * Maps an image name in Html text to a drawable of this package and sizes it as an 18 dp square,
 * converted to pixels by AppUtils.dipToPx.
 */
package com.lanravo.beauty;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.lanravo.utils.AppUtils;

/**
 * 表情图片：按名字找 drawable，找不到时用应用图标。
 */
final class CollectionImageGetter implements Html.ImageGetter {
	final Collection collection;

	CollectionImageGetter(Collection collection) {
		this.collection = collection;
	}

	@Override
	public final Drawable getDrawable(String source) {
		int id = collection.getResources().getIdentifier(source, "drawable", collection.getPackageName());
		// getIdentifier returns 0 for an unknown name, and 0 selects the app icon.
		Drawable drawable = collection.getResources().getDrawable(id == 0 ? R.drawable.icon : id);
		int size = AppUtils.dipToPx(collection, 18);
		drawable.setBounds(0, 0, size, size);
		return drawable;
	}
}
