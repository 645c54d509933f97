/*
 * Runnable that shows a long fixed toast on the notification activity; unlike the sibling toast
 * tasks, it leaves the loading state alone.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NotLoggedInToastTask4 implements Runnable {
    final Notification_Activity activity;

    NotLoggedInToastTask4(Notification_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(this.activity, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }
}
