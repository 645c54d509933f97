/*
 * Calls loadResults(false), the same call the scroll-triggered loader makes, on whatever thread
 * runs it.
 */
package com.lanravo.beauty;

final class TopicLoadNextPageRunnable implements Runnable {
    private final SearchTopicResults results;

    TopicLoadNextPageRunnable(final SearchTopicResults results) {
        this.results = results;
    }

    @Override
    public void run() {
        results.loadResults(false);
    }
}
