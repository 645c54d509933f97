/*
 * Runnable for the email login screen that hides the loading overlay, then shows a fixed Chinese
 * network message as a short toast.
 */
package com.lanravo.beauty;

import android.view.View;
import android.widget.Toast;

final class EmailNetworkErrorHideToast implements Runnable {
    EmailNetworkErrorHideToast(LoginForEmail login) {
        this.login = login;
    }

    public final void run() {
        this.login.loadingLayout.setVisibility(View.GONE);
        Toast.makeText(this.login, "网络塞车，歇会呗~", Toast.LENGTH_SHORT).show();
    }

    final LoginForEmail login;
}
