/*
 * Hides the user results loading view, reached through the UserPostDelayRunnable that queued it.
 * It runs on that handler's thread.
 */
package com.lanravo.beauty;

import android.view.View;

final class UserHideHeaderRunnable implements Runnable {
    private final UserPostDelayRunnable runnable;

    UserHideHeaderRunnable(final UserPostDelayRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.results.loadingView.setVisibility(View.GONE);
    }
}
