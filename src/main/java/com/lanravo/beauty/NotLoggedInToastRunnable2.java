/*
 * Shows a long toast saying the user is not logged in or the login timed out; it neither redirects
 * nor hides loading.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NotLoggedInToastRunnable2 implements Runnable {
	final Notification_Activity activity;

    NotLoggedInToastRunnable2(Notification_Activity activity) {
        this.activity = activity;
    }

    public final void run() {
        Toast.makeText(this.activity, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }
}
