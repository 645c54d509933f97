/*
 * Shows a long, fixed not-logged-in toast on the topic results screen. Unlike the other notice
 * runnables, it does not call refreshUi.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class TopicNotLoggedInRunnable implements Runnable {
    private final SearchTopicResults results;

    TopicNotLoggedInRunnable(final SearchTopicResults results) {
        this.results = results;
    }

    @Override
    public void run() {
        Toast.makeText(results, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }
}
