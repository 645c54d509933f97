/*
 * Image-load callback that puts a loaded picture bitmap into the comment-list row whose tag equals
 * filePath, or the load_color resource when no bitmap arrived.
 */
package com.lanravo.beauty;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanravo.utils.ImageCallback;

final class PicCallback implements ImageCallback{
	final TopicDetailScrollListener listener;

	PicCallback(TopicDetailScrollListener l){
		listener = l;
	}
	
	@Override
	public final void onImageSaved(Bitmap bm, String filePath, String tag) {
		// If no row currently carries this tag, the lookup returns null and nothing is changed.
		ImageView pic = (ImageView) listener.detail.commentList.findViewWithTag(filePath);
        if (pic != null) {
            if (bm != null) {
                pic.setImageBitmap(bm);
            } else {
                pic.setImageResource(R.color.load_color);
            }
        }
	}
}
