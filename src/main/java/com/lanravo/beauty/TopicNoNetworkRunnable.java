/*
 * Shows a short, fixed no-network toast on the topic results screen and refreshes its UI. It must
 * run on the UI thread.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class TopicNoNetworkRunnable implements Runnable {
    private final SearchTopicResults results;

    TopicNoNetworkRunnable(final SearchTopicResults results) {
        this.results = results;
    }

    @Override
    public void run() {
        Toast.makeText(results, "木有网络哟~", Toast.LENGTH_SHORT).show();
        results.refreshUi();
    }
}
