/*
 * Image-load callback that puts a loaded avatar bitmap into the comment-list row tagged with its
 * file path, or the defalt drawable when no bitmap arrived.
 */
package com.lanravo.beauty;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanravo.utils.ImageCallback;

final class FaceCallback implements ImageCallback{
	final TopicDetailScrollListener listener;
	
	FaceCallback(TopicDetailScrollListener l){
		listener = l;
	}

	@Override
	public final void onImageSaved(Bitmap bm, String filePath, String tag) {
		// Rows are found by tag, so if no row carries this path any more, findViewWithTag returns
		// null and nothing changes.
		ImageView faces = (ImageView) listener.detail.commentList.findViewWithTag(filePath);
        if (faces != null) {
            if (bm != null) {
                faces.setImageBitmap(bm);
            } else {
                faces.setImageResource(R.drawable.defalt);
            }
        }
	}
}
