/*
 * Copies the detail's title text into the top and bottom title views. When bangPic holds a usable
 * URL, it also sets that image as the background of the top and bottom areas. Each area asks the
 * session helper's loader on its own. A bitmap returned at once is applied directly, and a later
 * one arrives through BackgroundLoadListenerA for the top area or BackgroundLoadListenerB for the
 * bottom.
 */
package com.lanravo.beauty;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.lanravo.utils.ImageCallback;

final class BackgroundImageUpdater implements Runnable {
    final TopicDetail detail;

    BackgroundImageUpdater(final TopicDetail detail) {
        this.detail = detail;
    }

    @Override
    public final void run() {
        this.detail.topTitle.setText(this.detail.titleText);
        this.detail.bottomTitle.setText(this.detail.titleText);
        // The image is skipped when bangPic is null, empty or equal to the fixed host-only URL.
        // The bottom block repeats the same check.
        if (this.detail.bangPic != null && !"".equals(this.detail.bangPic) && !this.detail.bangPic.equals("http://api.example")) {
            final Bitmap loadImage = MainTab.getSessionHelper(this.detail.getApplicationContext()).loadImage(this.detail.bangPic, this.detail.bangPic, new BackgroundLoadListenerA(this), false);
            if (loadImage != null) {
                this.detail.topBackground.setBackgroundDrawable(new BitmapDrawable(loadImage));
            }
        }
        if (this.detail.bangPic != null && !"".equals(this.detail.bangPic) && !this.detail.bangPic.equals("http://api.example")) {
            final Bitmap loadImage2 = MainTab.getSessionHelper(this.detail.getApplicationContext()).loadImage(this.detail.bangPic, this.detail.bangPic, new BackgroundLoadListenerB(this), false);
            if (loadImage2 != null) {
                this.detail.bottomBackground.setBackgroundDrawable(new BitmapDrawable(loadImage2));
            }
        }
    }
}
