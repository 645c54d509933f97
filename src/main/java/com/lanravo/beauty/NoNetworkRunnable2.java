/*
 * Shows the short no-network toast and stops the activity's loading indicator. It behaves the same
 * as the other numbered no-network tasks.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NoNetworkRunnable2 implements Runnable {
    final SendSecretSmsNew activity;

    NoNetworkRunnable2(SendSecretSmsNew activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "木有网络哟~",
                Toast.LENGTH_SHORT).show();
        activity.stopLoading();
    }
}
