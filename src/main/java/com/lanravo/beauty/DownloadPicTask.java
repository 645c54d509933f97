/*
 * Downloads one picture for the DownloadSmsPic screen. It opens a stream for url, writes it to dir
 * plus fileName, and finishes the screen. Unless the download was cancelled, it then opens
 * ViewImage on the saved file, but only if that file exists. The stream is closed on every exit
 * path. An Exception is printed and not rethrown, while any other Throwable is rethrown after the
 * close.
 */
package com.lanravo.beauty;

import android.content.Intent;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

final class DownloadPicTask implements Runnable {
    final DownloadSmsPic downloadSmsPic;
    private final String url;
    private final String dir;
    private final String fileName;
    private final String tag;

    DownloadPicTask(DownloadSmsPic downloadSmsPic, String str, String str2, String str3, String str4) {
        this.downloadSmsPic = downloadSmsPic;
        this.url = str;
        this.dir = str2;
        this.fileName = str3;
        this.tag = str4;
    }

    public final void run() {
        InputStream stream = this.downloadSmsPic.openUrlStream(this.url);
        try {
            this.downloadSmsPic.writeStreamToFile(this.dir, this.fileName, stream);
            // finish() runs before the cancelled check, so the viewer is started while this screen
            // is already closing.
            this.downloadSmsPic.finish();
            if (!this.downloadSmsPic.cancelled) {
                // The path checked here is where the writer saved the picture: the storage root, dir
                // and fileName.
                String str = Environment.getExternalStorageDirectory() + this.dir + this.fileName;
                // A missing file means no viewer is opened and no error is reported.
                if (new File(str).exists()) {
                    Intent intent = new Intent(this.downloadSmsPic.getApplicationContext(), ViewImage.class);
                    intent.putExtra("path", str);
                    this.downloadSmsPic.startActivity(intent);
                }
            }
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
        } catch (Throwable th) {
            // Errors still close the stream before they leave run.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e32) {
                    e32.printStackTrace();
                }
            }
            throw th;
        }
    }
}
