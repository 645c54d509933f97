/*
 * Shows a long toast saying, in fixed text, that the user is not logged in or the login has timed
 * out.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NotLoggedInToastFirstRunnable implements Runnable {

    @Override
    public void run() {
        Toast.makeText(activity, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }

    NotLoggedInToastFirstRunnable(SendSecretSmsNew activity) {
        this.activity = activity;
    }

    final SendSecretSmsNew activity;
}
