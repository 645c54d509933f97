/*
 * Runnable that shows the exception's message as a long toast on the notification activity, then
 * calls hideLoading. When getMessage returns null, a fixed fallback text is shown instead.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class RefreshErrorToastTask implements Runnable {
    final Notification_Activity activity;
    private final Exception error;

    RefreshErrorToastTask(Notification_Activity activity, Exception error) {
        this.activity = activity;
        this.error = error;
    }

    @Override
    public final void run() {
        // The error passed in must be non-null, or this line throws before hideLoading is reached.
        if(this.error.getMessage() != null && this.error.getMessage().toString() != null) {
            Toast.makeText(this.activity, this.error.getMessage().toString(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.activity, "刷新失败", Toast.LENGTH_LONG).show();
        }

        this.activity.hideLoading();
    }
}
