/*
 * Shows a short no-network toast and then stops the loading indicator. Its behaviour matches the
 * other no-network tasks that end loading.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NoNetworkSecondRunnable implements Runnable {
    final SendSecretSmsNew activity;

    NoNetworkSecondRunnable(SendSecretSmsNew activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "木有网络哟~",
                Toast.LENGTH_SHORT).show();
        activity.stopLoading();
    }
}
