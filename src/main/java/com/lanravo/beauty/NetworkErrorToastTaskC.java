/*
 * Shows the fixed no-network text as a short toast, then calls refreshUnread on the owning screen.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NetworkErrorToastTaskC implements Runnable {

    final SendSecretSms owner;

    NetworkErrorToastTaskC(SendSecretSms owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, "木有网络哟~", Toast.LENGTH_SHORT).show();
        owner.refreshUnread();
    }

}
