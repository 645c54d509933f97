/*
 * Shows a short toast carrying a fixed network-busy notice.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NetworkBusyThirdToastRunnable implements Runnable {

    @Override
    public void run() {
        Toast.makeText(activity, "网络塞车，歇会呗~", Toast.LENGTH_SHORT).show();
    }

    NetworkBusyThirdToastRunnable(SendSecretSmsNew activity) {
        this.activity = activity;
    }

    final SendSecretSmsNew activity;
}
