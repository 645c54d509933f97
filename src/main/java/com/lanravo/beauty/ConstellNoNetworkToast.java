/*
 * Shows a short no-network toast over the constell activity, then passes the activity to
 * UpdateConstell.onRequestDone so the request is closed out.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class ConstellNoNetworkToast implements Runnable {
    final UpdateConstell constell;

    ConstellNoNetworkToast(UpdateConstell updateConstell) {
        this.constell = updateConstell;
    }

    @Override
    public final void run() {
        Toast.makeText(this.constell, "木有网络哟~", Toast.LENGTH_SHORT).show();
        UpdateConstell.onRequestDone(this.constell);
    }
}
