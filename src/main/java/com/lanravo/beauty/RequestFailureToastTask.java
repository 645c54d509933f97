/*
 * Shows the exception's message as a long toast, or the fixed request-failed text when there is no
 * message, then calls refreshUnread.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class RequestFailureToastTask implements Runnable {

    final SendSecretSms owner;
    private final Exception error;

    RequestFailureToastTask(SendSecretSms owner, Exception e) {
        this.owner = owner;
        error = e;
    }

    /**
     * The stored exception must be non-null, because its getMessage is read first to choose which
     * text the toast shows.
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
