package com.lanravo.beauty;

import android.widget.Toast;

/**
 * Short toast with the fixed no-network text, followed by a refreshUnread call on the owning
 * screen.
 */
final class WeakNetworkToastTask implements Runnable {
    
    final SendSecretSms owner;

    WeakNetworkToastTask(SendSecretSms owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, "木有网络哟~", Toast.LENGTH_SHORT).show();
        owner.refreshUnread();
    }
}
