/*
 * Shows the fixed request-timeout text as a long toast, then calls refreshUnread on the owning
 * SendSecretSms.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class RequestTimeoutToastTask5 implements Runnable {
    
    final SendSecretSms owner;

    RequestTimeoutToastTask5(SendSecretSms owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, "请求超时", Toast.LENGTH_LONG).show();
        owner.refreshUnread();
    }
}
