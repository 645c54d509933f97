/*
 * Runnable that shows the given message as a long toast on the notification activity, then calls
 * hideLoading so the loading state ends along with the message.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class MessageToastTask3 implements Runnable {
    final Notification_Activity activity;
    private final String message;

    MessageToastTask3(Notification_Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(this.activity, this.message, Toast.LENGTH_LONG).show();
        this.activity.hideLoading();
    }
}
