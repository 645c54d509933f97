/*
 * Calls TopicDetail.loadTopicDetail for the detail's topicId with both flags true. No adapter
 * refresh follows.
 */
package com.lanravo.beauty;

final class ReloadRunnable implements Runnable {
    final TopicDetail detail;

    ReloadRunnable(final TopicDetail detail) {
        this.detail = detail;
    }

    @Override
    public final void run() {
        TopicDetail.loadTopicDetail(this.detail, true, this.detail.topicId, true);
    }
}
