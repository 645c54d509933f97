/*
 * Shows the fixed no-data text as a short toast, then calls refreshUnread on the owning
 * SendSecretSms.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NoDataToastTask implements Runnable {

    final SendSecretSms owner;

    NoDataToastTask(SendSecretSms owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Toast.makeText(owner, "无数据", Toast.LENGTH_SHORT).show();
        owner.refreshUnread();
    }

}
