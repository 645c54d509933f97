/*
 * Runnable that, when run, shows the stored message as a long toast on the stored activity; Toast
 * needs a Looper thread, normally the UI thread.
 */
package com.lanravo.beauty;

import android.app.Activity;
import android.widget.Toast;

final class ActivityMessageRunnable implements Runnable {
    ActivityMessageRunnable(Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    public final void run() {
        Toast.makeText(this.activity, this.message, Toast.LENGTH_LONG).show();
    }

    private final Activity activity;
    private final String message;
}
