/*
 * Long toast with the exception's message, or the fixed request-failed text when getMessage is
 * null, followed by refreshUnread on the owner.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class RequestFailureToastTaskB implements Runnable {

    final SendSecretSms owner;
    private final Exception error;

    RequestFailureToastTaskB(SendSecretSms owner, Exception e) {
        this.owner = owner;
        error = e;
    }

    /**
     * A null exception is not allowed here, since getMessage is called on it before the toast text
     * is chosen.
     */
    public final void run() {
        if (error.getMessage() != null && error.getMessage().toString() != null) {
            Toast.makeText(owner, error.getMessage().toString(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(owner, "请求失败", Toast.LENGTH_LONG).show();
        }

        owner.refreshUnread();
    }

}
