/*
 * Shows a long toast saying the user is not logged in or the login timed out, and unlike the error
 * toasts it does not call refreshUnread.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NotLoggedInToastTask5 implements Runnable {

    final SendSecretSms owner;

    NotLoggedInToastTask5(SendSecretSms owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }

}
