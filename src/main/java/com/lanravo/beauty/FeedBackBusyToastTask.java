/*
 * Shows a short network-busy toast on the FeedBack screen and changes no other state.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class FeedBackBusyToastTask implements Runnable {
    final FeedBack feedBack;

    FeedBackBusyToastTask(FeedBack feedBack) {
        this.feedBack = feedBack;
    }

    public final void run() {
        Toast.makeText(this.feedBack, "网络塞车，歇会呗~", Toast.LENGTH_SHORT).show();
    }
}
