/*
 * Calls loadResults(true) on whatever thread runs it, the same call TopicRetryLoadRunnable makes.
 */
package com.lanravo.beauty;

final class TopicRefreshRunnable implements Runnable {
    private final SearchTopicResults results;

    TopicRefreshRunnable(final SearchTopicResults results) {
        this.results = results;
    }

    @Override
    public void run() {
        results.loadResults(true);
    }
}
