package com.lanravo.beauty;

import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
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
		File tmp = new File(activity.imagePath + ".tmp");
		try {
			InputStream in = new URL(activity.imageUrl).openStream();
			try {
				FileOutputStream out = new FileOutputStream(tmp);
				try {
					byte[] buffer = new byte[4096];
					int n;
					while ((n = in.read(buffer)) > 0) {
						out.write(buffer, 0, n);
					}
				} finally {
					out.close();
				}
			} finally {
				in.close();
			}
			if (!tmp.renameTo(new File(activity.imagePath))) {
				throw new IOException("rename failed: " + tmp);
			}
			activity.spareBitmap = BitmapFactory.decodeFile(activity.imagePath);
		} catch (Exception e) {
			tmp.delete();
			e.printStackTrace();
		}
		activity.messageHandler.sendEmptyMessage(0);
	}
}
