/*
 * Handler that fills the details screen once its data is loaded; the message content is ignored.
 * It copies the name, size, version, title and description into their views and installs a
 * GalleryAdapter over picList. It wires the download button only when downloadUrl is set. It then
 * shows the icon from the session helper's bitmap loader, or a default drawable when the icon
 * cannot be loaded.
 */
package com.lanravo.beauty;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

final class DetailsHandler extends Handler
{
	final JingPingTuiJianDetails details;

	DetailsHandler(JingPingTuiJianDetails jingpingtuijiandetails)
	{
		details = jingpingtuijiandetails;
	}

	@Override
	public final void handleMessage(Message message)
	{
		super.handleMessage(message);
		details.nameView.setText(details.appName);
		details.sizeView.setText(details.fileSize);
		details.versionView.setText(details.version);
		details.titleView.setText(details.appName);
		details.descriptionView.setText(details.description);
		// The adapter binds the "title" key to one view id, while GalleryAdapter.getView reads
		// each map's "pic" URL itself.
		details.picGallery.setAdapter(new GalleryAdapter(details, details, details.picList, details, details.picGallery, new String[] {
			"title"
		}, new int[] {
			0x7f0b0024
		}));
		// Without a downloadUrl, no click listener is installed, so the button does nothing.
		if(details.downloadUrl != null)
			details.downloadButton.setOnClickListener(new DownloadClickListener(this));
		// A null iconUrl leaves the icon view as it is.
		if(details.iconUrl != null)
			if(details.iconUrl != null && details.iconUrl.length() > 0 && !details.iconUrl.equals("http://api.zm.lmbang.com"))
			{
				// The cache key is the URL plus "_tuijianJingPing", the same key GalleryAdapter
				// uses. A key that previously failed gets the default image without another load
				// attempt.
				if(!MainTab.getSessionHelper(details.getApplicationContext()).isLoadFailed((new StringBuilder(String.valueOf(details.iconUrl))).append("_tuijianJingPing").toString()))
				{
					// A non-null bitmap is shown at once. Otherwise the default image is shown,
					// and DetailsImageCallback can replace it when the image is saved.
					Bitmap bitmap = MainTab.getSessionHelper(details.getApplicationContext()).loadBitmap(details.iconUrl, (new StringBuilder(String.valueOf(details.iconUrl))).append("_tuijianJingPing").toString(), new DetailsImageCallback(this), Boolean.valueOf(false));
					if(bitmap != null)
					{
						details.iconView.setImageBitmap(bitmap);
						return;
					} else
					{
						details.iconView.setImageResource(0x7f0204ed);
						return;
					}
				}
				details.iconView.setImageResource(0x7f0204ed);
				return;
			} else
			{
				// An empty iconUrl, or one equal to the fixed URL string, also gets the default
				// image.
				details.iconView.setImageResource(0x7f0204ed);
			}
	}
}
