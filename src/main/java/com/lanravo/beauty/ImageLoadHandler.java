package com.lanravo.beauty;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 下载完成：显示下载到的图片（失败时保留原来的），隐藏进度条
 */
final class ImageLoadHandler extends Handler {
	final ViewImage activity;

	ImageLoadHandler(ViewImage viewImage) {
		activity = viewImage;
	}

	@Override
	public final void handleMessage(Message msg) {
		activity.progressBar.setVisibility(View.GONE);
		if (activity.spareBitmap != null) {
			activity.imageView.setImageBitmap(activity.spareBitmap);
		}
		activity.loaded = true;
	}
}
