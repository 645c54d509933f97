/*
 * Clears and resets the reply list, raises currentPage by one and loads that page through loadPage
 * for the same topicId.
 */
package com.lanravo.beauty;

final class NextPageTask implements Runnable {
    final TopicDetail topic;

    NextPageTask(TopicDetail activity) {
        this.topic = activity;
    }

    @Override
    public final void run() {
        topic.replyItems.clear();
        topic.resetReplyList();
        topic.currentPage++;
        topic.loadPage(topic.currentPage, topic.topicId);
    }
}
