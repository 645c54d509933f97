/*
 * Shows a long request-timeout toast over the constell activity, then passes the activity to
 * UpdateConstell.onRequestDone to end the request.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class ConstellTimeout implements Runnable {
    final UpdateConstell constell;

    ConstellTimeout(UpdateConstell updateConstell) {
        this.constell = updateConstell;
    }

    @Override
    public final void run() {
        Toast.makeText(this.constell, "请求超时", Toast.LENGTH_LONG).show();
        UpdateConstell.onRequestDone(this.constell);
    }
}
