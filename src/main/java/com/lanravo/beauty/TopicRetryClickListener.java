package com.lanravo.beauty;

import android.view.View;

final class TopicRetryClickListener implements View.OnClickListener {
    private final SearchTopicResults results;

    TopicRetryClickListener(final SearchTopicResults results) {
        this.results = results;
    }

    @Override
    public void onClick(View v) {
        // Delegates to reload (the next page); the tapped view is ignored.
        SearchTopicResults.reload(results);
    }
}
