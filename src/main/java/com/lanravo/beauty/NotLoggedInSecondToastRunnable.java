/*
 * Shows a long toast with a fixed notice that the user is not logged in or the login timed out.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NotLoggedInSecondToastRunnable implements Runnable {

    @Override
    public void run() {
        Toast.makeText(activity, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }

    NotLoggedInSecondToastRunnable(SendSecretSmsNew activity) {
        this.activity = activity;
    }

    final SendSecretSmsNew activity;
}
