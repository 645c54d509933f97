/*
 * Runnable that shows its message text as a long toast on the owning screen and then calls
 * refreshUnread.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class MessageToastTaskC implements Runnable {

    private final String message;
    final SendSecretSms owner;

    MessageToastTaskC(SendSecretSms owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    public final void run() {
        Toast.makeText(owner, message, Toast.LENGTH_LONG).show();
        owner.refreshUnread();
    }

}
