package com.lanravo.beauty;

import android.widget.Toast;

/**
 * Shows the fixed network-congestion text as a short toast, then calls refreshUnread on the owning
 * SendSecretSms.
 */
final class WeakNetworkRetryToastTask implements Runnable {
    
    final SendSecretSms owner;

    WeakNetworkRetryToastTask(SendSecretSms owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, "网络塞车，歇会呗~", Toast.LENGTH_SHORT).show();
        owner.refreshUnread();
    }
}
