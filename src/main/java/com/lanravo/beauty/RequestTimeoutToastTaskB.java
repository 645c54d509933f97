/*
 * Long toast with the fixed request-timeout text, followed by a refreshUnread call on the owning
 * screen.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class RequestTimeoutToastTaskB implements Runnable {
    
    final SendSecretSms owner;

    RequestTimeoutToastTaskB(SendSecretSms owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, "请求超时", Toast.LENGTH_LONG).show();
        owner.refreshUnread();
    }
}
