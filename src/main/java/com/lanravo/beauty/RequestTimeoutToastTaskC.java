/*
 * Shows the fixed request-timeout text as a long toast and then calls refreshUnread on
 * SendSecretSms.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class RequestTimeoutToastTaskC implements Runnable {

    final SendSecretSms owner;

    RequestTimeoutToastTaskC(SendSecretSms owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, "请求超时", Toast.LENGTH_LONG).show();
        owner.refreshUnread();
    }
}
