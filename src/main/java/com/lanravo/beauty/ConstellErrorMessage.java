/*
 * Shows the given error text in a long toast over the constell activity, then passes that activity
 * to UpdateConstell.onRequestDone to end the request.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class ConstellErrorMessage implements Runnable {
    final UpdateConstell constell;
    private final String errorMsg;

    ConstellErrorMessage(UpdateConstell updateConstell, String str) {
        this.constell = updateConstell;
        this.errorMsg = str;
    }

    @Override
    public final void run() {
        Toast.makeText(this.constell, this.errorMsg, Toast.LENGTH_LONG).show();
        UpdateConstell.onRequestDone(this.constell);
    }
}
