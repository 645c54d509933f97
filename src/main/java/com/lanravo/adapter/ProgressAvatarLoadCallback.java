/*
 * Image-load callback for bang icons in notification rows. It looks up the view tagged with the
 * loaded path and draws the bitmap rounded by its shorter side, or the missing-face drawable, then
 * hides the progress bar it was given.
 */
package com.lanravo.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lanravo.beauty.R;
import com.lanravo.utils.AppUtils;
import com.lanravo.utils.ImageCallback;

final class ProgressAvatarLoadCallback implements ImageCallback {
	ProgressAvatarLoadCallback(NotificationAdapter notificationAdapter, ProgressBar progressbar)
    {
		adapter = notificationAdapter;
		pb = progressbar;
    }
	
	@Override
    public final void onImageSaved(Bitmap consult, String path, String coverPath) {
        ImageView item = (ImageView)adapter.listView.findViewWithTag(path);
        if (item != null) {
        	if (consult != null) {
                Bitmap rounded = AppUtils.getRoundedBitmap(consult, (float)(consult.getHeight() > consult.getWidth() ? consult.getWidth() : consult.getHeight()));
                item.setImageBitmap(rounded);
        	} else {
        		item.setImageResource(R.drawable.missing_face);
        	}     	
        	// The bar is hidden only when the tagged view is found, because the whole update sits
        	// inside that check.
        	pb.setVisibility(View.GONE);
        }
	}
	
	final NotificationAdapter adapter;
    private final ProgressBar pb;
}
