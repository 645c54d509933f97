/*
 * Adds a chunk of bytes to the screen's downloaded total and sets the progress bar to the
 * resulting percentage.
 */
package com.lanravo.beauty;

final class ProgressIncrementTask implements Runnable {
    final DownloadSmsPic downloadSmsPic;
    private final int bytes;

    ProgressIncrementTask(DownloadSmsPic downloadSmsPic, int i) {
        this.downloadSmsPic = downloadSmsPic;
        this.bytes = i;
    }

    public final void run() {
        DownloadSmsPic downloadSmsPic = this.downloadSmsPic;
        downloadSmsPic.downloadedBytes += this.bytes;
        // Integer percentage; for example, 3000 of 12000 bytes gives 25. contentLength must be
        // non-zero or the division throws.
        this.downloadSmsPic.progressBar.setProgress((this.downloadSmsPic.downloadedBytes * 100) / this.downloadSmsPic.contentLength);
    }
}
