/*
 * Shows the fixed network-busy notice as a short toast.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NetworkBusyToastRunnable3 implements Runnable {

    @Override
    public void run() {
        Toast.makeText(activity, "网络塞车，歇会呗~", Toast.LENGTH_SHORT).show();
    }

    NetworkBusyToastRunnable3(SendSecretSmsNew activity) {
        this.activity = activity;
    }

    final SendSecretSmsNew activity;
}
