/*
 * Shows the given error text in a long toast over the password activity; unlike PasswordTimeout,
 * it does not call onRequestDone.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class PasswordErrorMessage implements Runnable {
    final UpdatePassword password;
    private final String errorMsg;

    PasswordErrorMessage(UpdatePassword updatePassword, String str) {
        this.password = updatePassword;
        this.errorMsg = str;
    }

    @Override
    public final void run() {
        Toast.makeText(this.password, this.errorMsg, Toast.LENGTH_LONG).show();
    }
}
