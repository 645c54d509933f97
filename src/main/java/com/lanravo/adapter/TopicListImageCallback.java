/*
 * Receives finished avatar loads for TopicListAdapter2. It looks up the image view tagged with the
 * load key in the adapter's list view, then draws the bitmap rounded by its shorter side, or the
 * no-picture image when the load gave null. If no row carries that tag, nothing is drawn.
 */
package com.lanravo.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanravo.beauty.R;
import com.lanravo.utils.AppUtils;
import com.lanravo.utils.ImageCallback;

final class TopicListImageCallback implements ImageCallback {
	final TopicListAdapter2 owner;
	TopicListImageCallback(TopicListAdapter2 o) {
		owner = o;
	}
	@Override
	public void onImageSaved(Bitmap data, String title, String tag) {
		ImageView imageView = (ImageView)owner.listView.findViewWithTag(title);
		if (imageView != null){
			if (data != null){
				imageView.setImageBitmap(AppUtils.getRoundedBitmap(data,data.getHeight() > data.getWidth() ? data.getWidth() : data.getHeight()));
		    }else{
		    	imageView.setImageResource(R.drawable.nopic);
		    }
		}
		
		
	}
	
}
