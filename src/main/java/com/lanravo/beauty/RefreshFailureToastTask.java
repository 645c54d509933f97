/*
 * Shows the exception's message as a long toast, or the fixed refresh-failed text when getMessage
 * returns null, then calls refreshUnread.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class RefreshFailureToastTask implements Runnable {

    final SendSecretSms owner;
    private final Exception error;

    RefreshFailureToastTask(SendSecretSms owner, Exception error) {
        this.owner = owner;
        this.error = error;
    }

    /**
     * The exception passed to the constructor must not be null, since getMessage is called on it
     * before anything is shown.
     */
    public final void run() {
        if (error.getMessage() != null && error.getMessage().toString() != null) {
            Toast.makeText(owner, error.getMessage().toString(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(owner, "刷新失败", Toast.LENGTH_LONG).show();
        }

        owner.refreshUnread();
    }
}
