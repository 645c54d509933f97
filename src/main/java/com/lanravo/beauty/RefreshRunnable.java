/*
 * Reloads the current topic through TopicDetail.loadTopicDetail with the last flag false, then
 * refreshes the detail's list adapter.
 */
package com.lanravo.beauty;

final class RefreshRunnable implements Runnable {
    final TopicDetail detail;

    RefreshRunnable(final TopicDetail detail) {
        this.detail = detail;
    }

    @Override
    public final void run() {
        TopicDetail.loadTopicDetail(this.detail, true, this.detail.topicId, false);
        this.detail.refreshAdapter();
    }
}
