/*
 * Shows a long request-timed-out toast on the FeedBack screen without touching any other state.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class FeedBackTimeoutToastTask implements Runnable {
    final FeedBack feedBack;

    FeedBackTimeoutToastTask(FeedBack feedBack) {
        this.feedBack = feedBack;
    }

    public final void run() {
        Toast.makeText(this.feedBack, "请求超时", Toast.LENGTH_LONG).show();
    }
}
