/*
 * Shows a short no-network toast over the password activity; unlike the other screens' versions,
 * it does not call onRequestDone.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class PasswordNoNetworkToast implements Runnable {
    final UpdatePassword password;

    PasswordNoNetworkToast(UpdatePassword updatePassword) {
        this.password = updatePassword;
    }

    @Override
    public final void run() {
        Toast.makeText(this.password, "木有网络哟~", Toast.LENGTH_SHORT).show();
    }
}
