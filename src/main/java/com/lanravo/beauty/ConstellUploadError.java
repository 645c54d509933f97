/*
 * Reports a failed constell update: shows the exception's message in a long toast, or a fixed
 * constellation-change failure text when the message is null, then calls
 * UpdateConstell.onRequestDone.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class ConstellUploadError implements Runnable {
    final UpdateConstell constell;
    private final Exception exception;

    ConstellUploadError(UpdateConstell updateConstell, Exception exception) {
        this.constell = updateConstell;
        this.exception = exception;
    }

    @Override
    public final void run() {
        // An exception built with message "timeout" shows "timeout"; one built with no message
        // shows the fallback text.
        if (this.exception.getMessage() == null || this.exception.getMessage().toString() == null) {
            Toast.makeText(this.constell, "修改星座失败", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.constell, this.exception.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
        UpdateConstell.onRequestDone(this.constell);
    }
}
