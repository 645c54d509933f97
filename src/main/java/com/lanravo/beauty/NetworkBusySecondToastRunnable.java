/*
 * Shows a short toast with a fixed network-busy notice on the activity.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NetworkBusySecondToastRunnable implements Runnable {

    @Override
    public void run() {
        Toast.makeText(activity, "网络塞车，歇会呗~", Toast.LENGTH_SHORT).show();
    }

    NetworkBusySecondToastRunnable(SendSecretSmsNew activity) {
        this.activity = activity;
    }

    final SendSecretSmsNew activity;
}
