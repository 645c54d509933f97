/*
 * Shows a caller-supplied message as a long toast on the Fans screen, then calls
 * Fans.finishLoading; it starts no load itself.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class ToastThenReloadTask implements Runnable {
    final Fans fans;
    private final String message;

    ToastThenReloadTask(Fans fans, String str) {
        this.fans = fans;
        this.message = str;
    }

    public final void run() {
        Toast.makeText(this.fans, this.message, Toast.LENGTH_LONG).show();
        Fans.finishLoading(this.fans);
    }
}
