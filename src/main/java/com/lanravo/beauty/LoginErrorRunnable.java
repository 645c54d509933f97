package com.lanravo.beauty;

import android.view.View;
import android.widget.Toast;

/**
 * Runnable that toasts the exception's message on Login, or a fixed Chinese failure text when the
 * message is null, then hides the loading overlay.
 */
final class LoginErrorRunnable implements Runnable {
    LoginErrorRunnable(Login login, Exception error) {
        this.login = login;
        this.error = error;
    }

    public final void run() {
        if(this.error.getMessage() != null && this.error.getMessage().toString() != null) {
            Toast.makeText(this.login, this.error.getMessage().toString(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.login, "登录失败", Toast.LENGTH_LONG).show();
        }

        // Done after either toast, so the screen leaves its loading state whichever message was
        // shown.
        this.login.loadingLayout.setVisibility(View.GONE);
    }

    final Login login;
    private final Exception error;
}
