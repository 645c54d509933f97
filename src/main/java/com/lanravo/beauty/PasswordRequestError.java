/*
 * Reports a failed password request: shows the exception's message in a long toast, or a fixed
 * request-failed text when the message is null; it does not call onRequestDone.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class PasswordRequestError implements Runnable {
    final UpdatePassword password;
    private final Exception exception;

    PasswordRequestError(UpdatePassword updatePassword, Exception exception) {
        this.password = updatePassword;
        this.exception = exception;
    }

    @Override
    public final void run() {
        // An exception built with message "timeout" shows "timeout"; one built with no message
        // shows the fallback text.
        if (this.exception.getMessage() == null || this.exception.getMessage().toString() == null) {
            Toast.makeText(this.password, "请求失败", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.password, this.exception.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
    }
}
