/*
 * Shows a long request-timeout toast over the password activity, then passes the activity to
 * UpdatePassword.onRequestDone to end the request.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class PasswordTimeout implements Runnable {
    final UpdatePassword password;

    PasswordTimeout(UpdatePassword updatePassword) {
        this.password = updatePassword;
    }

    @Override
    public final void run() {
        Toast.makeText(this.password, "请求超时", Toast.LENGTH_LONG).show();
        UpdatePassword.onRequestDone(this.password);
    }
}
