/*
 * Maps an image name in Html text to a drawable of this package, sized as a square of
 * comment.pixelSize pixels.
 */
package com.lanravo.beauty;

import android.graphics.drawable.Drawable;
import android.text.Html;

/**
 * 表情图片：按名字找 drawable，找不到时用应用图标。
 */
final class CommentImageGetter implements Html.ImageGetter {
	final Comment comment;

	CommentImageGetter(Comment comment) {
		this.comment = comment;
	}

	@Override
	public final Drawable getDrawable(String source) {
		int id = comment.getResources().getIdentifier(source, "drawable", comment.getPackageName());
		// getIdentifier returns 0 for an unknown name, and 0 selects the app icon.
		Drawable drawable = comment.getResources().getDrawable(id == 0 ? R.drawable.icon : id);
		int size = comment.pixelSize;
		drawable.setBounds(0, 0, size, size);
		return drawable;
	}
}
