/*
 * Shows the fixed not-logged-in or login-timeout notice as a long toast on the activity.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NotLoggedInToastRunnable4
        implements Runnable {

    public final void run() {
        Toast.makeText(activity, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }

    NotLoggedInToastRunnable4(SendSecretSmsNew activity) {
        this.activity = activity;
    }

    final SendSecretSmsNew activity;
}
