package com.lanravo.beauty;

import android.view.View;

/** Shows TopicDetail's emoji container. */
final class ShowBottomBarTask implements Runnable {
    final TopicDetail topic;

    ShowBottomBarTask(TopicDetail logicScope) {
        this.topic = logicScope;
    }

    @Override
    public final void run() {
        // This must run on the UI thread.
        topic.emojiContainer.setVisibility(View.VISIBLE);
    }
}
