package com.lanravo.beauty;

import android.view.View;
import android.widget.Toast;

/**
 * Runnable that hides Login's loading overlay, then shows a fixed Chinese timeout message as a
 * long toast on Login.
 */
final class RequestTimeoutRunnable3 implements Runnable {
    RequestTimeoutRunnable3(Login login) {
        this.login = login;
    }

    public final void run() {
        this.login.loadingLayout.setVisibility(View.GONE);
        Toast.makeText(this.login, "请求超时", Toast.LENGTH_LONG).show();
    }

    final Login login;
}
