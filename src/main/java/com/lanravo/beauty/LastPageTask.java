/*
 * Clears and resets the reply list, sets currentPage to maxPage, then loads that page with
 * loadPage, so maxPage must already hold the page count.
 */
package com.lanravo.beauty;

/** Jumps TopicDetail to its last page. */
final class LastPageTask implements Runnable {
    final TopicDetail topic;

    LastPageTask(TopicDetail activity) {
        this.topic = activity;
    }

    @Override
    public final void run() {
        topic.replyItems.clear();
        topic.resetReplyList();
        topic.currentPage = topic.maxPage;
        topic.loadPage(topic.currentPage, topic.topicId);
    }
}
