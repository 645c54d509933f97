/*
 * Completion callback for pictures in the user's own messages: it finds the image view whose tag
 * matches the load tag in the adapter's list and sets the bitmap, or the mb drawable if the bitmap
 * is null.
 */
package com.lanravo.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanravo.beauty.R;
import com.lanravo.utils.ImageCallback;

final class SelfPictureLoadCallback implements ImageCallback
{
	SelfPictureLoadCallback(SecretSmsDetailAdapter adapter)
	{
		this.adapter = adapter;
	}

	final SecretSmsDetailAdapter adapter;

	@Override
	public final void onImageSaved(Bitmap bitmap, String url, String tag)
	{
		ImageView imageView = (ImageView) adapter.listView.findViewWithTag(tag);
		if(imageView != null)
		{
			if(bitmap != null)
				imageView.setImageBitmap(bitmap);
			else
				imageView.setImageResource(R.drawable.mb);
		}
	}
}
