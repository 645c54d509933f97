/*
 * Resolves an image name from Html-rendered text to a drawable of this package, falling back to
 * the app icon, and sizes it as a square of attention.avatarSize pixels.
 */
package com.lanravo.beauty;

import android.graphics.drawable.Drawable;
import android.text.Html;

/**
 * 表情图片：按名字找 drawable，找不到时用应用图标，大小 avatarSize。
 */
final class AttentionImageGetter implements Html.ImageGetter {
    final Attention attention;

    AttentionImageGetter(Attention attention) {
        this.attention = attention;
    }

    @Override
    public final Drawable getDrawable(String source) {
        int id = attention.getResources().getIdentifier(source, "drawable", attention.getPackageName());
        // getIdentifier returns 0 for an unknown name, and 0 picks R.drawable.icon.
        Drawable drawable = attention.getResources().getDrawable(id == 0 ? R.drawable.icon : id);
        drawable.setBounds(0, 0, attention.avatarSize, attention.avatarSize);
        return drawable;
    }
}
