/*
 * Runs one scroll-triggered page load for TopicScrollLoadListener on its background thread.
 */
package com.lanravo.beauty;

final class TopicScrollLoadTask implements Runnable {
    private final TopicScrollLoadListener listener;

    TopicScrollLoadTask(final TopicScrollLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.results.loadResults(false);
        // Cleared only after loadResults returns, so further scroll loads stay blocked until then.
        listener.results.isLoading = false;
        listener.results.refreshUi();
    }
}
