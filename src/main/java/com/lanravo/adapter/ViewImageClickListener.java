/*
 * Opens ViewImage for a message picture, passing an empty url and a local path built from the
 * storage path, a beauty/pic folder and a hash of the picture path.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.beauty.BaseActivity;
import com.lanravo.beauty.ViewImage;
import com.lanravo.utils.Md5Util;

final class ViewImageClickListener implements View.OnClickListener
{
	ViewImageClickListener(SecretSmsDetailAdapter adapter, String picturePath)
	{
		this.adapter = adapter;
		this.picturePath = picturePath;
	}

	final SecretSmsDetailAdapter adapter;
	private final String picturePath;

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(adapter.activity, ViewImage.class);
		// The file name is the MD5 hash of the path given at construction, so the same path always
		// maps to the same file.
		String md5 = Md5Util.md5(picturePath);
		intent.putExtra("url", "");
		intent.putExtra("path", "/" + BaseActivity.getStoragePath() + "/beauty/pic/" + md5);
		adapter.activity.startActivity(intent);
	}
}
