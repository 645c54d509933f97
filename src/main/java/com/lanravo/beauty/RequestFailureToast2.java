/*
 * A Runnable that shows an exception's message, or a fixed fallback text, as a long toast through
 * Release.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class RequestFailureToast2 implements Runnable {
    final Release release;
    private final Exception exception;

    RequestFailureToast2(final Release release, final Exception ex) {
        this.release = release;
        exception = ex;
    }

    @Override
    public void run() {
        // A null message picks the fallback text. The exception must be non-null, since it is
        // dereferenced without a check.
        if (exception.getMessage() == null || exception.getMessage().toString() == null) {
            Toast.makeText(release, "请求失败", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(release, exception.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
    }
}
