/*
 * Shows a short network-congested toast, then clears the activity's loading indicator. Both touch
 * views, so it runs on the UI thread.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NetworkBusyRunnable implements Runnable {
    final SendSecretSmsNew activity;

    NetworkBusyRunnable(SendSecretSmsNew activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "网络塞车，歇会呗~", Toast.LENGTH_SHORT).show();
        activity.stopLoading();
    }
}
