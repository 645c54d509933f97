/*
 * Runnable that downloads the image at the viewer's url over HttpURLConnection, decodes it into
 * the viewer's bitmap field, and sends message 1 to the viewer's handler. A failure at any step
 * sends message 1 as well, so the handler tells success from failure by looking at the bitmap.
 */
package com.lanravo.beauty;

import android.graphics.BitmapFactory;
import android.os.Message;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class PictureDownloadTask implements Runnable {
    final PictureViewer viewer;

    PictureDownloadTask(PictureViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public final void run() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection)(new URL(this.viewer.url)).openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream inputStream = connection.getInputStream();
            try {
                // decodeStream returns null for data it cannot decode, and the handler then
                // reports a failed load; the stream is closed either way.
                this.viewer.bitmap = BitmapFactory.decodeStream(inputStream);
            } finally {
                inputStream.close();
            }
            Message message = new Message();
            message.what = 1;
            this.viewer.handler.sendMessage(message);
        } catch (Exception e) {
            // no url, no connection or no picture: the handler tells the user
            this.viewer.handler.sendEmptyMessage(1);
        } finally {
            // Disconnect runs on both success and failure, once a connection object exists.
            if (connection != null) {
                connection.disconnect();
            }
        }

    }
}
