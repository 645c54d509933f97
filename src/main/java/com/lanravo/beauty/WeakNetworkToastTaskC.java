package com.lanravo.beauty;

import android.widget.Toast;

/**
 * Shows the fixed network-congestion text as a short toast and then calls refreshUnread on
 * SendSecretSms.
 */
final class WeakNetworkToastTaskC implements Runnable {

    final SendSecretSms owner;

    WeakNetworkToastTaskC(SendSecretSms owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, "网络塞车，歇会呗~", Toast.LENGTH_SHORT).show();
        owner.refreshUnread();
    }

}
