package com.lanravo.beauty;

import android.widget.Toast;

/**
 * Runnable that shows a fixed Chinese no-network message as a short toast on the email login
 * screen; the loading overlay is left as it is.
 */
final class EmailNetworkErrorToast implements Runnable {
    EmailNetworkErrorToast(LoginForEmail login) {
        this.login = login;
    }

    public final void run() {
        Toast.makeText(this.login, "木有网络哟~", Toast.LENGTH_SHORT).show();
    }

    final LoginForEmail login;
}
