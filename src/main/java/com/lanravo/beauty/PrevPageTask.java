/*
 * Clears and resets the reply list and lowers currentPage by one, then reloads the topic through
 * loadFirstPage with both flags true.
 */
package com.lanravo.beauty;

/** Loads TopicDetail's previous page. */
final class PrevPageTask implements Runnable {
    final TopicDetail topic;

    PrevPageTask(TopicDetail lifecycleExecutor) {
        this.topic = lifecycleExecutor;
    }

    @Override
    public final void run() {
        topic.replyItems.clear();
        topic.resetReplyList();
        topic.currentPage--;
        topic.loadFirstPage(true, topic.topicId, true);
    }
}
