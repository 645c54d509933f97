/*
 * Shows a long, fixed timeout toast on the topic results screen and refreshes its UI. It must run
 * on the UI thread.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class TopicTimeoutRunnable implements Runnable {
    private final SearchTopicResults results;

    TopicTimeoutRunnable(final SearchTopicResults results) {
        this.results = results;
    }

    @Override
    public void run() {
        Toast.makeText(results, "请求超时", Toast.LENGTH_LONG).show();
        results.refreshUi();
    }
}
