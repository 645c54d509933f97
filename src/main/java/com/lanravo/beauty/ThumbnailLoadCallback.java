/*
 * Draws a loaded bitmap, rounded, onto the topic row image whose tag equals the callback's first
 * string, or the face_s placeholder when loading produced no bitmap.
 */
package com.lanravo.beauty;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanravo.utils.AppUtils;
import com.lanravo.utils.ImageCallback;

final class ThumbnailLoadCallback implements ImageCallback {
    final TopicListScrollListener listScrollListener;

    ThumbnailLoadCallback(TopicListScrollListener topicListScrollListener) {
        this.listScrollListener = topicListScrollListener;
    }

    @Override
    public final void onImageSaved(Bitmap bitmap, String str, String str2) {
        // The scroll listener tags face views with tid plus "_bang"; if no view in the list still
        // carries this tag, findViewWithTag returns null and nothing is drawn.
        ImageView imageView = (ImageView) this.listScrollListener.topicList.listView.findViewWithTag(str);
        if (imageView != null) {
            if (bitmap != null) {
                // Passes the smaller side, unlike the header callback: a 120x80 bitmap passes 80.
                imageView.setImageBitmap(AppUtils.getRoundedBitmap(bitmap, (bitmap.getHeight() > bitmap.getWidth() ? bitmap.getWidth() : bitmap.getHeight())));
            } else {
                imageView.setImageResource(R.drawable.face_s);
            }
        }
    }
}
