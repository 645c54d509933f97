/*
 * Clears and resets the reply list, lowers currentPage by one and loads that page through loadPage
 * for the same topicId.
 */
package com.lanravo.beauty;

final class PrevPageLoadTask implements Runnable {
    final TopicDetail topic;

    PrevPageLoadTask(TopicDetail lifecycleExecutor) {
        this.topic = lifecycleExecutor;
    }

    @Override
    public final void run() {
        topic.replyItems.clear();
        topic.resetReplyList();
        topic.currentPage--;
        topic.loadPage(topic.currentPage, topic.topicId);
    }
}
