/*
 * Same lookup-and-draw as AvatarLoadCallback, used for type 17 rows whose user comes from the
 * "fuser" object. The view tagged with the loaded path gets the bitmap rounded by its shorter
 * side, or the missing-face drawable when the bitmap is null.
 */
package com.lanravo.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lanravo.beauty.R;
import com.lanravo.utils.AppUtils;
import com.lanravo.utils.ImageCallback;

final class FuserAvatarLoadCallback implements ImageCallback {
	FuserAvatarLoadCallback(NotificationAdapter adapter2)
    {
		adapter = adapter2;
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
        	// The progress bar is optional; its tag is the path with "_pb" appended.
        	ProgressBar pb =  (ProgressBar)adapter.listView.findViewWithTag(path + "_pb");
			if(pb != null)
				pb.setVisibility(View.GONE);
        }
	}
	final NotificationAdapter adapter;
}
