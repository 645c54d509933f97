/*
 * Shows a long toast on the FeedBack screen saying the user is not logged in or the login timed
 * out.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class FeedBackNotLoggedInToastTask implements Runnable {
    final FeedBack feedBack;

    FeedBackNotLoggedInToastTask(FeedBack feedBack) {
        this.feedBack = feedBack;
    }

    public final void run() {
        Toast.makeText(this.feedBack, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }
}
