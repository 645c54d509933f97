package com.lanravo.beauty;

import android.view.View;
import android.widget.Toast;

/**
 * Runnable that hides Login's loading overlay and then shows the stored message as a long toast;
 * it touches views, so it must run on the UI thread.
 */
final class HideProgressMessageRunnable implements Runnable {
    HideProgressMessageRunnable(Login login, String message) {
        this.login = login;
        this.message = message;
    }

    public final void run() {
        this.login.loadingLayout.setVisibility(View.GONE);
        Toast.makeText(this.login, this.message, Toast.LENGTH_LONG).show();
    }

    final Login login;
    private final String message;
}
