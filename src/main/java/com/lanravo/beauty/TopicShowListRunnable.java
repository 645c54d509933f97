/*
 * Hides the empty view on the topic results screen. It runs on the UI thread, since it changes
 * views.
 */
package com.lanravo.beauty;

import android.view.View;

final class TopicShowListRunnable implements Runnable {

    private final SearchTopicResults results;

    TopicShowListRunnable(final SearchTopicResults results) {
        this.results = results;
    }

    @Override
    public void run() {
        results.emptyView.setVisibility(View.GONE);
        // The list replaces the empty view.
        results.resultList.setVisibility(View.VISIBLE);
    }
}
