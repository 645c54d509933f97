/*
 * Shows a short no-network toast, then ends the activity's loading state. Its behaviour is the
 * same as NoNetworkSecondRunnable's.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NoNetworkThirdRunnable implements Runnable {
    final SendSecretSmsNew activity;

    NoNetworkThirdRunnable(SendSecretSmsNew activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "木有网络哟~",
                Toast.LENGTH_SHORT).show();
        activity.stopLoading();
    }
}
