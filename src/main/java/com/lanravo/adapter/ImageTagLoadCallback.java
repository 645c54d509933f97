/*
 * Completion callback for an image load. It finds the view tagged with the title string inside the
 * adapter's list view, then shows the bitmap, or the no-picture image when the bitmap is null.
 */
package com.lanravo.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanravo.beauty.R;
import com.lanravo.utils.ImageCallback;

final class ImageTagLoadCallback implements ImageCallback {
	final TopicDetailAdapter owner;
	ImageTagLoadCallback(TopicDetailAdapter o) {
		owner = o;
	}
	@Override
	public void onImageSaved(Bitmap data, String title, String tag) {
		ImageView imageView = (ImageView)owner.listView.findViewWithTag(title);
		// When no view in the list carries that tag, the result is dropped.
		if (imageView != null){
			if (data != null){
				imageView.setImageBitmap(data);
			}else{
				imageView.setImageResource(R.drawable.nopic);
			}

		}
		
	}
	
}
