/*
 * Shows the message given at construction as a long toast on the SendSecretSms, then calls its
 * refreshUnread.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class MessageToastTaskB implements Runnable {
    
    final SendSecretSms owner;
    private final String message;
    
    MessageToastTaskB(SendSecretSms owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, message, Toast.LENGTH_LONG).show();
        owner.refreshUnread();
    }
}
