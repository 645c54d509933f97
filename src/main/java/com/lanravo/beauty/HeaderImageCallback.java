/*
 * Receives a bitmap loaded for the topic list header and sets a rounded copy as the bang icon's
 * background; TopicHandler passes it to loadBitmap.
 */
package com.lanravo.beauty;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.lanravo.utils.AppUtils;
import com.lanravo.utils.ImageCallback;

final class HeaderImageCallback implements ImageCallback {
    final TopicHandler handler;

    HeaderImageCallback(TopicHandler topicHandler) {
        this.handler = topicHandler;
    }

    @Override
    public final void onImageSaved(Bitmap bitmap, String str, String str2) {
        if (bitmap != null) {
            // Passes the larger side to getRoundedBitmap: a 120x80 bitmap passes 120; a null
            // bitmap leaves the current background unchanged.
            this.handler.topicList.bangIcon.setBackgroundDrawable(new BitmapDrawable(AppUtils.getRoundedBitmap(bitmap, (bitmap.getHeight() > bitmap.getWidth() ? bitmap.getHeight() : bitmap.getWidth()))));
        }
    }
}
