/*
 * Shows the not-logged-in or login-timed-out text as a long toast and does not call refreshUnread
 * afterwards.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NotLoggedInToastTaskC implements Runnable {

    final SendSecretSms owner;

    NotLoggedInToastTaskC(SendSecretSms owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }

}
