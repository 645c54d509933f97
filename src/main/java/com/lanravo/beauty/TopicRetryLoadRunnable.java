/*
 * Calls loadResults(true) on whatever thread runs it, the same call TopicRefreshRunnable makes.
 */
package com.lanravo.beauty;

final class TopicRetryLoadRunnable implements Runnable {
    private final SearchTopicResults results;

    TopicRetryLoadRunnable(final SearchTopicResults results) {
        this.results = results;
    }

    @Override
    public void run() {
        results.loadResults(true);
    }
}
