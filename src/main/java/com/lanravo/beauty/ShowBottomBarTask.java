package com.lanravo.beauty;

/** Shows TopicDetail's emoji container. */
final class ShowBottomBarTask implements Runnable {
    final TopicDetail topic;

    ShowBottomBarTask(TopicDetail logicScope) {
        this.topic = logicScope;
    }

    @Override
    public final void run() {
        // 0 is View.VISIBLE. This must run on the UI thread.
        topic.emojiContainer.setVisibility(0);
    }
}
