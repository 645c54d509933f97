/*
 * Shows the empty view and hides the result list, the reverse of TopicShowListRunnable. It must
 * run on the UI thread.
 */
package com.lanravo.beauty;

import android.view.View;

final class TopicShowLoadingRunnable implements Runnable {
    private final SearchTopicResults results;

    TopicShowLoadingRunnable(final SearchTopicResults results) {
        this.results = results;
    }

    @Override
    public void run() {
        results.emptyView.setVisibility(View.VISIBLE);
        results.resultList.setVisibility(View.GONE);
    }
}
