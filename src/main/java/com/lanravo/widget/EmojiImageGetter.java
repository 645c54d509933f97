/*
 * Turns each img source in the HTML of a TopicEmojiTextView into a drawable whose sides equal that
 * view's line height.
 */
package com.lanravo.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;

import com.lanravo.beauty.R;

/**
 * TopicEmojiTextView的表情图：按drawable名取图，没有这个名字时用应用图标；大小为文字的行高。
 */
final class EmojiImageGetter implements Html.ImageGetter {
	final TopicEmojiTextView view;

	EmojiImageGetter(TopicEmojiTextView view) {
		this.view = view;
	}

	@SuppressWarnings("deprecation")
	@Override
	public final Drawable getDrawable(String source) {
		Context context = view.getContext();
		// getIdentifier gives 0 when no drawable has this name, which selects the app icon below.
		int id = context.getResources().getIdentifier(source, "drawable", context.getPackageName());
		Drawable drawable = context.getResources().getDrawable(id == 0 ? R.drawable.icon : id);
		drawable.setBounds(0, 0, view.getLineHeight(), view.getLineHeight());
		return drawable;
	}
}
