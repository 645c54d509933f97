/*
 * Shows a long change-succeeded toast over the password activity; it neither finishes the activity
 * nor calls onRequestDone.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class PasswordChangeSuccess implements Runnable {
    final UpdatePassword password;

    PasswordChangeSuccess(UpdatePassword updatePassword) {
        this.password = updatePassword;
    }

    @Override
    public final void run() {
        Toast.makeText(this.password, "修改成功", Toast.LENGTH_LONG).show();
    }
}
