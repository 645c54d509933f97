/*
 * On a dialog click, starts a background thread that runs RetryTaskRunnable with the stored what
 * code and message.
 */
package com.lanravo.beauty;

import android.content.DialogInterface;

final class ConfirmRetryListener implements DialogInterface.OnClickListener {
	final Notification_Activity activity;

    /**
     * confirm and retry
     */
    private final int what;
    private final String message;

    ConfirmRetryListener(Notification_Activity activity, int what, String message) {
        this.activity = activity;
        this.what = what;
        this.message = message;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // The work runs off the UI thread, so the click handler returns at once and the dialog is
        // not blocked.
        Thread thread = new Thread(new RetryTaskRunnable(this, what, message));
        thread.start();
    }
}
