/*
 * Queues a UserHideHeaderRunnable on the Looper of the thread that runs this.
 */
package com.lanravo.beauty;

import android.os.Handler;

final class UserPostDelayRunnable implements Runnable {
    final SearchUserResults results;

    UserPostDelayRunnable(final SearchUserResults results) {
        this.results = results;
    }

    @Override
    public void run() {
        // new Handler() binds to the calling thread's Looper, so run must be called on a thread
        // that has one. The zero delay queues the hide after work already posted there.
        Handler mHandler = new Handler();
        mHandler.postDelayed(new UserHideHeaderRunnable(this), 0);
    }
}
