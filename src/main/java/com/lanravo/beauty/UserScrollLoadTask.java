/*
 * Runs one scroll-triggered page load for UserScrollLoadListener on its background thread.
 */
package com.lanravo.beauty;

final class UserScrollLoadTask implements Runnable {
    private final UserScrollLoadListener listener;

    UserScrollLoadTask(final UserScrollLoadListener listener) {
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
