/*
 * Shows the fixed network-congestion text as a short toast, then calls refreshUnread on the owning
 * SendSecretSms.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NetworkBusyToastTask4 implements Runnable {

    final SendSecretSms owner;

    NetworkBusyToastTask4(SendSecretSms owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, "网络塞车，歇会呗~", Toast.LENGTH_SHORT).show();
        owner.refreshUnread();
    }

}
