/*
 * Downloads one picture for the DownloadSmsPic screen. It writes the stream from url to dir plus
 * fileName and finishes the screen. Unless the download was cancelled, it opens ViewImage on the
 * copy under the shared message-picture directory, if that file exists. The stream is closed on
 * every path. An Exception is printed and swallowed, while any other Throwable is rethrown after
 * the close.
 */
package com.lanravo.beauty;

import android.content.Intent;

import com.lanravo.utils.StoragePaths;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

final class DownloadPicToSdcardTask implements Runnable {
    final DownloadSmsPic downloadSmsPic;
    private final String url;
    private final String dir;
    private final String fileName;
    private final String tag;

    DownloadPicToSdcardTask(DownloadSmsPic downloadSmsPic, String str, String str2, String str3, String str4) {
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
            this.downloadSmsPic.finish();
            if (!this.downloadSmsPic.cancelled) {
                // The path ignores dir and uses StoragePaths.msgPicDir, so a viewer opens only if
                // the file with this name exists in that directory.
                String str = String.valueOf(StoragePaths.msgPicDir) + this.fileName;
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
            // Any Exception is printed and run returns normally once the stream is closed.
            e2.printStackTrace();
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
        } catch (Throwable th) {
            // Non-Exception throwables close the stream and are then rethrown.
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
