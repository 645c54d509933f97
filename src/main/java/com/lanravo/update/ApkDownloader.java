/*
 * Downloads the update APK on a worker thread, reading the URL and target path from its AppUpdater
 * and reporting through the updater's handler. It sends message 1 after each read and 2 at end of
 * stream. On an I/O failure it deletes the partial file and sends 3. It writes the progress
 * percentage into the updater and leaves the loop once the cancelled flag is set.
 */
package com.lanravo.update;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

final class ApkDownloader implements Runnable {
	final AppUpdater updater;

	ApkDownloader(AppUpdater appUpdater) {
		this.updater = appUpdater;
	}

	public final void run() {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(
					this.updater.downloadUrl).openConnection();
			connection.connect();
			int contentLength = connection.getContentLength();
			InputStream inputStream = connection
					.getInputStream();
			try {
			// Only the last directory level is created; savePath from AppUpdater.checkVersion
			// points inside this folder.
			File dir = new File(android.os.Environment.getExternalStorageDirectory() + "/beauty/");
			if (!dir.exists())
				dir.mkdir();
			String savePath = this.updater.savePath;
			File apkFile = new File(savePath);
			FileOutputStream outputStream = new FileOutputStream(
					apkFile);
			try {
			byte[] buffer = new byte[1024];
			int total = 0;
			do {
				int read = inputStream.read(buffer);
				total += read;
				if (contentLength > 0)
					this.updater.progress = ((int) (1.0f * total / contentLength * 100.0F));
				this.updater.handler.sendEmptyMessage(1);
				if (read <= 0) {
					this.updater.handler.sendEmptyMessage(2);
					break;
				}
				outputStream.write(buffer, 0, read);
			} while (!this.updater.cancelled);
			} finally {
				outputStream.close();
			}
			} finally {
				inputStream.close();
				connection.disconnect();
			}
			return;
		} catch (MalformedURLException e) {
			e.printStackTrace();
			return;
		} catch (IOException e) {
			e.printStackTrace();
			new File(this.updater.savePath).delete();
			this.updater.handler.sendEmptyMessage(3);
		}
	}
}
