/*
 * Shows the exception's message as a long toast on the FeedBack screen. If getMessage returns
 * null, it shows a fixed submit-failed text instead. No other state changes.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class FeedBackErrorToastTask implements Runnable {
    final FeedBack feedBack;
    private final Exception exception;

    FeedBackErrorToastTask(FeedBack feedBack, Exception exception) {
        this.feedBack = feedBack;
        this.exception = exception;
    }

    public final void run() {
        if (this.exception.getMessage() == null || this.exception.getMessage().toString() == null) {
            Toast.makeText(this.feedBack, "提交失败", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.feedBack, this.exception.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
    }
}
