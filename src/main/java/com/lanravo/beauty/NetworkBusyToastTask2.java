/*
 * Shows a short toast that the network is jammed and asks the user to take a break, without hiding
 * the loading view.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NetworkBusyToastTask2 implements Runnable {
	final Notification_Activity activity;

    NetworkBusyToastTask2(Notification_Activity activity) {
        this.activity = activity;
    }

    public final void run() {
        Toast.makeText(this.activity, "网络塞车，歇会呗~", Toast.LENGTH_SHORT).show();
    }
}
