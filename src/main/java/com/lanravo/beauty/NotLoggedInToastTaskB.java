/*
 * Long toast for a missing or timed-out login, with no refreshUnread call after it, unlike the
 * failure toasts.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NotLoggedInToastTaskB implements Runnable {
    
    final SendSecretSms owner;

    NotLoggedInToastTaskB(SendSecretSms owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }
}
