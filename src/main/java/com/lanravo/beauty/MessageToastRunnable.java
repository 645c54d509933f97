/*
 * Shows a caller-supplied text as a long toast and then stops the activity's loading indicator.
 * The text is fixed when the task is built.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class MessageToastRunnable implements Runnable {
    final SendSecretSmsNew activity;

    private final String message;

    MessageToastRunnable(SendSecretSmsNew activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        activity.stopLoading();
    }
}
