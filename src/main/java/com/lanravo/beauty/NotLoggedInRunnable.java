/*
 * Shows a long toast saying the user is not logged in or the login timed out. It changes no
 * activity state.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NotLoggedInRunnable implements Runnable {
    final SendSecretSmsNew activity;

    NotLoggedInRunnable(SendSecretSmsNew activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }
}
