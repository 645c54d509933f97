/*
 * A Runnable that reports a ClientProtocolException as a long toast on Release, then calls
 * dismissLoading whichever text was shown.
 */
package com.lanravo.beauty;

import android.widget.Toast;

import org.apache.http.client.ClientProtocolException;

final class ClientExceptionReleaseTask implements Runnable {
    final Release release;
    private final ClientProtocolException exception;

    ClientExceptionReleaseTask(final Release release, final ClientProtocolException ex) {
        this.release = release;
        exception = ex;
    }

    @Override
    public void run() {
        // A null message takes the fixed fallback text, and otherwise the message itself is shown.
        // The exception must be non-null, because only its message is checked.
        if (exception.getMessage() == null || exception.getMessage().toString() == null) {
            Toast.makeText(release, "请求失败", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(release, exception.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
        release.dismissLoading();
    }
}
