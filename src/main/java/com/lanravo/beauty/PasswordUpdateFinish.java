/*
 * Runs updatePassword and closes the activity only when it returns true; onRequestDone is called
 * either way, so a failed attempt leaves the screen open.
 */
package com.lanravo.beauty;

final class PasswordUpdateFinish implements Runnable {
    final UpdatePassword password;

    PasswordUpdateFinish(UpdatePassword updatePassword) {
        this.password = updatePassword;
    }

    @Override
    public final void run() {
        if (this.password.updatePassword()) {
            this.password.finish();
        }
        UpdatePassword.onRequestDone(this.password);
    }
}
