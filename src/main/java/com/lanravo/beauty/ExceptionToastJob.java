/*
 * Runnable that shows the stored exception's message in a long toast on the detail screen, or a
 * fixed fallback text if the message is null, then refreshes the detail's adapter. A null error
 * would throw on the first check.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class ExceptionToastJob implements Runnable {
    final TopicDetail detail;
    private final Exception error;

    ExceptionToastJob(final TopicDetail detail, final Exception error) {
        this.detail = detail;
        this.error = error;
    }

    @Override
    public final void run() {
        if (this.error.getMessage() != null && this.error.getMessage().toString() != null) {
            Toast.makeText(this.detail, this.error.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
        else {
            Toast.makeText(this.detail, "\u8bf7\u6c42\u5931\u8d25", Toast.LENGTH_LONG).show();
        }
        this.detail.refreshAdapter();
    }
}
