/*
 * Shows the exception's message in a long toast, or a fixed request-failed text when getMessage
 * returns null.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class ShowErrorToastRunnable implements Runnable {

    @Override
    public void run() {
        // Once getMessage is non-null the second test always passes, since toString on a String
        // returns that same string.
        if (error.getMessage() != null && error.getMessage().toString() != null) {
            Toast.makeText(activity, error.getMessage().toString(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, "请求失败", Toast.LENGTH_LONG).show();
        }
    }

    ShowErrorToastRunnable(SendSecretSmsNew activity, Exception error) {
        this.activity = activity;
        this.error = error;
    }

    final SendSecretSmsNew activity;
    private final Exception error;
}
