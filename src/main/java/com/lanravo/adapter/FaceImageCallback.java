package com.lanravo.adapter;

import android.graphics.Bitmap;

import com.lanravo.utils.ImageCallback;

final class FaceImageCallback implements ImageCallback {
	@Override
	public final void onImageSaved(Bitmap bitmap, String path, String url) {
        if (bitmap != null) {
        	holder.leftVoiceIcon.setImageBitmap(bitmap);
        } else {
        	holder.leftVoiceIcon.setImageResource(2131230747);
        }
	}

	FaceImageCallback(ChatMessageAdapter owner, ViewHolder holder) {
		adapter = owner;
		this.holder = holder;
	}

	private final ViewHolder holder;
	final ChatMessageAdapter adapter;
}
