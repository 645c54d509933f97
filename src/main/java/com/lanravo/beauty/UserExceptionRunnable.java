/*
 * Shows an exception's message in a long toast on the user results screen, or a fixed fallback
 * text when the message is null, then refreshes the screen's UI.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class UserExceptionRunnable implements Runnable {
    private final SearchUserResults results;
    private final Exception error;

    UserExceptionRunnable(final SearchUserResults results, final Exception error) {
        this.results = results;
        this.error = error;
    }

    @Override
    public void run() {
        // Toasts need a Looper thread, so this runnable is meant to be posted to the UI thread.
        if (error.getMessage() != null && error.getMessage().toString() != null) {
            Toast.makeText(results, error.getMessage().toString(),
                    Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(results, "请求失败",
                    Toast.LENGTH_LONG).show();
        }
        results.refreshUi();
    }
}
