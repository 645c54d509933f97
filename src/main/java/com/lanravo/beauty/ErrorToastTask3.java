/*
 * Shows the exception's message as a long toast on the Fans screen. If getMessage returns null, it
 * shows a fixed request-failed text instead. In both cases it then calls Fans.finishLoading.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class ErrorToastTask3 implements Runnable {
    final Fans fans;
    private final Exception exception;

    ErrorToastTask3(Fans fans, Exception exception) {
        this.fans = fans;
        this.exception = exception;
    }

    public final void run() {
        if (this.exception.getMessage() == null || this.exception.getMessage().toString() == null) {
            Toast.makeText(this.fans, "请求失败", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.fans, this.exception.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
        Fans.finishLoading(this.fans);
    }
}
