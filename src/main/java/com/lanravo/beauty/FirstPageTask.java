/*
 * Empties the reply list, resets it and sets currentPage to 1 before asking loadFirstPage to fetch
 * the same topicId again.
 */
package com.lanravo.beauty;

/** Jumps TopicDetail back to its first page. */
final class FirstPageTask implements Runnable {
    final TopicDetail topic;

    FirstPageTask(TopicDetail lifecycleExecutor) {
        this.topic = lifecycleExecutor;
    }

    @Override
    public final void run() {
        topic.replyItems.clear();
        topic.resetReplyList();
        topic.currentPage = 1;
        topic.loadFirstPage(true, topic.topicId, true);
    }
}
