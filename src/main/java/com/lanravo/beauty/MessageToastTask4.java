/*
 * Runnable that shows its stored message as a long toast on the owner and then calls
 * refreshUnread.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class MessageToastTask4 implements Runnable {

    private final String message;
    final SendSecretSms owner;

    MessageToastTask4(SendSecretSms owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    public final void run() {
        Toast.makeText(owner, message, Toast.LENGTH_LONG).show();
        owner.refreshUnread();
    }

}
