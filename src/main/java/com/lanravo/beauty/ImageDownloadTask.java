package com.lanravo.beauty;

import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * 把url的图片下载到imagePath（覆盖先显示的小图），解码后交给messageHandler显示
 */
final class ImageDownloadTask implements Runnable {
	final ViewImage activity;

	ImageDownloadTask(ViewImage viewImage) {
		activity = viewImage;
	}

	@Override
	public final void run() {
		try {
			InputStream in = new URL(activity.imageUrl).openStream();
			FileOutputStream out = new FileOutputStream(activity.imagePath);
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			out.close();
			in.close();
			activity.spareBitmap = BitmapFactory.decodeFile(activity.imagePath);
		} catch (Exception e) {
			e.printStackTrace();
		}
		activity.messageHandler.sendEmptyMessage(0);
	}
}
