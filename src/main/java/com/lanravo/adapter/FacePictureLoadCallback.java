/*
 * Completion callback for avatar loads started by SecretSmsDetailAdapter: it finds the row's image
 * view by the tag the adapter set and shows the bitmap, or the no-face drawable when the bitmap is
 * null.
 */
package com.lanravo.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lanravo.beauty.R;
import com.lanravo.utils.ImageCallback;

final class FacePictureLoadCallback implements ImageCallback
{
	FacePictureLoadCallback(SecretSmsDetailAdapter adapter)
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
				imageView.setImageResource(R.drawable.wxy_app_v330_noface2);
		}
	}
}
