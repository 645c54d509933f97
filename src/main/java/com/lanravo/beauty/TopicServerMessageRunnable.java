/*
 * Shows the given server message in a long toast on the topic results screen and refreshes its UI.
 * It must run on the UI thread.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class TopicServerMessageRunnable implements Runnable {
    private final String message;
    private final SearchTopicResults results;

    TopicServerMessageRunnable(final SearchTopicResults results, final String message) {
        this.results = results;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(results, message, Toast.LENGTH_LONG).show();
        results.refreshUi();
    }
}
