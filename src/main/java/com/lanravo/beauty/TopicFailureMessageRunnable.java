/*
 * Shows the given failure message in a long toast on the topic results screen, then refreshes its
 * UI. It must run on the UI thread.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class TopicFailureMessageRunnable implements Runnable {
    private final SearchTopicResults results;
    private final String message;

    TopicFailureMessageRunnable(final SearchTopicResults results, final String message) {
        this.results = results;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(results, message, Toast.LENGTH_LONG).show();
        results.refreshUi();
    }
}
