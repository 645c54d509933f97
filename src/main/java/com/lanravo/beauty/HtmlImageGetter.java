/*
 * Resolves image names from HTML text to drawable resources in the app's own package. Each
 * drawable is sized to a square imageSize wide and high.
 */
package com.lanravo.beauty;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class HtmlImageGetter implements Html.ImageGetter {
    final TopicDetail detail;

    HtmlImageGetter(final TopicDetail detail) {
        this.detail = detail;
    }

    @Override
    public final Drawable getDrawable(final String s) {
        final int identifier = this.detail.getResources().getIdentifier(s, "drawable", this.detail.getPackageName());
        Drawable drawable;
        // getIdentifier returns 0 when no drawable has that name, so an unknown name gets the
        // fallback drawable instead of a failed lookup.
        if (identifier == 0) {
            drawable = this.detail.getResources().getDrawable(R.drawable.ef0001ef);
        }
        else {
            drawable = this.detail.getResources().getDrawable(identifier);
        }
        drawable.setBounds(0, 0, this.detail.imageSize, this.detail.imageSize);
        return drawable;
    }
}
