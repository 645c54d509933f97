/*
 * Calls checkOnline on a worker thread and sends 326 to the activity's handler when online or 327
 * when not, the codes SendSecretSmsHandler handles as a history reload and a login recheck.
 */
package com.lanravo.beauty;

import android.os.Message;

final class CheckNetworkThread2 extends Thread {

    @Override
    public void run() {
        if (activity.checkOnline()) {
            Message message = Message.obtain();
            message.what = 326;
            activity.handler.sendMessage(message);
        } else {
            Message message1 = Message.obtain();
            message1.what = 327;
            activity.handler.sendMessage(message1);
        }
    }

    CheckNetworkThread2(SendSecretSmsNew activity) {
        this.activity = activity;
    }

    final SendSecretSmsNew activity;
}
