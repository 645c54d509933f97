/*
 * Shows a short no-network toast on the FeedBack screen and changes nothing else.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class FeedBackNoNetworkToastTask implements Runnable {
    final FeedBack feedBack;

    FeedBackNoNetworkToastTask(FeedBack feedBack) {
        this.feedBack = feedBack;
    }

    public final void run() {
        Toast.makeText(this.feedBack, "木有网络哟~", Toast.LENGTH_SHORT).show();
    }
}
