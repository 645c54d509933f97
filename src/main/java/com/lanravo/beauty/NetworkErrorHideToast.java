package com.lanravo.beauty;

import android.view.View;
import android.widget.Toast;

/**
 * Runnable that shows a fixed Chinese no-network message as a short toast on Login, then hides the
 * loading overlay.
 */
final class NetworkErrorHideToast implements Runnable {
    NetworkErrorHideToast(Login login) {
        this.login = login;
    }

    public final void run() {
        Toast.makeText(this.login, "木有网络哟~", Toast.LENGTH_SHORT).show();
        this.login.loadingLayout.setVisibility(View.GONE);
    }

    final Login login;
}
