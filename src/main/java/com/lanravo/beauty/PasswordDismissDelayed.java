/*
 * Queues, at zero delay, a task that hides the password loading layout; new Handler() needs the
 * running thread to have a Looper.
 */
package com.lanravo.beauty;

import android.os.Handler;

final class PasswordDismissDelayed implements Runnable {
    final UpdatePassword password;

    PasswordDismissDelayed(UpdatePassword updatePassword) {
        this.password = updatePassword;
    }

    @Override
    public final void run() {
        new Handler().postDelayed(new PasswordHideProgressDelayed(this), 0);
    }
}
