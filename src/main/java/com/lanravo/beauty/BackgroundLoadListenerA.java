/*
 * Receives an image that BackgroundImageUpdater's loader delivers later and sets it as the
 * detail's top-area background. A null bitmap leaves the current background unchanged.
 */
package com.lanravo.beauty;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.lanravo.utils.ImageCallback;

final class BackgroundLoadListenerA implements ImageCallback {
    final BackgroundImageUpdater parent;

    BackgroundLoadListenerA(final BackgroundImageUpdater parent) {
        this.parent = parent;
    }

    @Override
    public final void onImageSaved(final Bitmap bitmap, final String s, final String s2) {
        if (bitmap != null) {
            this.parent.detail.topBackground.setBackgroundDrawable(new BitmapDrawable(bitmap));
        }
    }
}
