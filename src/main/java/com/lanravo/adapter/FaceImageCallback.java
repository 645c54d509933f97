/*
 * Image-load callback that shows the loaded bitmap in the holder's left voice icon, or the
 * load_color colour as a placeholder when the bitmap is null.
 */
package com.lanravo.adapter;

import android.graphics.Bitmap;

import com.lanravo.beauty.R;
import com.lanravo.utils.ImageCallback;

final class FaceImageCallback implements ImageCallback {
	@Override
	public final void onImageSaved(Bitmap bitmap, String path, String url) {
        if (bitmap != null) {
        	holder.leftVoiceIcon.setImageBitmap(bitmap);
        } else {
        	holder.leftVoiceIcon.setImageResource(R.color.load_color);
        }
	}

	FaceImageCallback(ChatMessageAdapter owner, ViewHolder holder) {
		adapter = owner;
		this.holder = holder;
	}

	private final ViewHolder holder;
	final ChatMessageAdapter adapter;
}
