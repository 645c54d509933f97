/*
 * Hides the topic results loading view, reached through the TopicPostDelayRunnable that queued it.
 * It touches a view, so it runs on that handler's thread.
 */
package com.lanravo.beauty;

import android.view.View;

final class TopicHideViewRunnable implements Runnable {
    private final TopicPostDelayRunnable runnable;

    TopicHideViewRunnable(final TopicPostDelayRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.results.loadingView.setVisibility(View.GONE);
    }
}
