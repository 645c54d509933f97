/*
 * Shows the fixed no-network text as a short toast on SendSecretSms, then calls refreshUnread.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NetworkErrorToastTask implements Runnable {

    final SendSecretSms owner;

    NetworkErrorToastTask(SendSecretSms owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, "木有网络哟~", Toast.LENGTH_SHORT).show();
        owner.refreshUnread();
    }

}
