/*
 * Runs TopicDetail.loadReplies for the current topic. ReplyHandler starts it on a new thread after
 * handling message 50.
 */
package com.lanravo.beauty;

final class ReloadTask implements Runnable {
    final ReplyHandler parent;

    ReloadTask(final ReplyHandler parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        TopicDetail.loadReplies(this.parent.detail, true, this.parent.detail.topicId);
    }
}
