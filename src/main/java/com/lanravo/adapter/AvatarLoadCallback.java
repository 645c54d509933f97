/*
 * Image-load callback for notification avatars. It finds the view tagged with the loaded path in
 * the adapter's list and shows the bitmap rounded by its shorter side, or the missing-face
 * drawable. It then hides a progress bar tagged with the path plus "_pb", if one exists.
 */
package com.lanravo.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lanravo.beauty.R;
import com.lanravo.utils.AppUtils;
import com.lanravo.utils.ImageCallback;

final class AvatarLoadCallback implements ImageCallback {
	AvatarLoadCallback(NotificationAdapter adapter2) {
		adapter = adapter2;
	}
	
	@Override
    public final void onImageSaved(Bitmap consult, String path, String coverPath) {
        // Looking the view up by tag means nothing is drawn once no row in the list carries this
        // path as its tag.
        ImageView item = (ImageView)adapter.listView.findViewWithTag(path);
        if (item != null) {
        	if (consult != null) {
                Bitmap rounded = AppUtils.getRoundedBitmap(consult, (float)(consult.getHeight() > consult.getWidth() ? consult.getWidth() : consult.getHeight()));
                item.setImageBitmap(rounded);
        	} else {
        		item.setImageResource(R.drawable.missing_face);
        	}
        	ProgressBar pb =  (ProgressBar)adapter.listView.findViewWithTag(path + "_pb");
			if(pb != null)
				pb.setVisibility(View.GONE);
        }
	}
	
	final NotificationAdapter adapter;
}
