/*
 * Shows a caller-supplied message as a long toast on the FeedBack screen, with no other effect.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class FeedBackMessageToastTask implements Runnable {
    final FeedBack feedBack;
    private final String message;

    FeedBackMessageToastTask(FeedBack feedBack, String str) {
        this.feedBack = feedBack;
        this.message = str;
    }

    public final void run() {
        Toast.makeText(this.feedBack, this.message, Toast.LENGTH_LONG).show();
    }
}
