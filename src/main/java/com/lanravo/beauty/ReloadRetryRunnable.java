/*
 * Reloads the current topic by calling TopicDetail.loadTopicDetail with both boolean flags true,
 * without refreshing the adapter.
 */
package com.lanravo.beauty;

final class ReloadRetryRunnable implements Runnable {
    final TopicDetail detail;

    ReloadRetryRunnable(final TopicDetail detail) {
        this.detail = detail;
    }

    @Override
    public final void run() {
        TopicDetail.loadTopicDetail(this.detail, true, this.detail.topicId, true);
    }
}
