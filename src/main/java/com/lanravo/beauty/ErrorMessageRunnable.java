/*
 * Turns a stored exception into a long toast, using a fixed request-failed text when the message
 * is null. It then stops the activity's loading indicator so the screen stops waiting.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class ErrorMessageRunnable implements Runnable {
    final SendSecretSmsNew activity;

    private final Exception error;

    ErrorMessageRunnable(SendSecretSmsNew activity, Exception exception) {
        this.activity = activity;
        error = exception;
    }

    @Override
    public final void run()  {
        if (error.getMessage() == null || (error.getMessage().toString() == null)) {
            Toast.makeText(activity, "请求失败", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, error.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
        activity.stopLoading();
    }
}
