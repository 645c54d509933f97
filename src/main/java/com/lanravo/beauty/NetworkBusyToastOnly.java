/*
 * Shows a short toast saying the network is congested and the user should rest a moment, leaving
 * the loading view as it is.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NetworkBusyToastOnly implements Runnable {
	final Notification_Activity activity;

    NetworkBusyToastOnly(Notification_Activity activity) {
        this.activity = activity;
    }

    public final void run() {
        Toast.makeText(this.activity, "网络塞车，歇会呗~", Toast.LENGTH_SHORT).show();
    }
}
