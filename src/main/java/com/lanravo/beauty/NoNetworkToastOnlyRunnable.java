/*
 * Shows the short no-network toast only. Unlike the other no-network tasks, it leaves the loading
 * indicator as it is.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NoNetworkToastOnlyRunnable implements Runnable {
    final SendSecretSmsNew activity;

    NoNetworkToastOnlyRunnable(SendSecretSmsNew activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "木有网络哟~",
                Toast.LENGTH_SHORT).show();
    }
}
