/*
 * Shows a short toast saying the network is congested and to rest a while; onRequestDone is not
 * called.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class PasswordNetworkBusy implements Runnable {
    final UpdatePassword password;

    PasswordNetworkBusy(UpdatePassword updatePassword) {
        this.password = updatePassword;
    }

    @Override
    public final void run() {
        Toast.makeText(this.password, "网络塞车，歇会呗~", Toast.LENGTH_SHORT).show();
    }
}
