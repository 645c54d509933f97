/*
 * Runs Bang_Activity.loadBangList off the UI thread and reports the outcome to the activity's
 * handler as a Message whose what is 292 when it returns true and 293 when it returns false.
 */
package com.lanravo.beauty;

import android.os.Message;

final class BangCheckThread extends Thread {
    final Bang_Activity activity;

    BangCheckThread(Bang_Activity bangList) {
        this.activity = bangList;
    }

    @Override
    public final void run() {
        if (activity.loadBangList()) {
            Message message = Message.obtain();
            message.what = 292;
            activity.handler.sendMessage(message);
        } else {
            Message message = Message.obtain();
            message.what = 293;
            activity.handler.sendMessage(message);
        }
    }
}
