/*
 * Loads the page picked on the seek bar, reaching TopicDetail through the listener that created
 * it.
 */
package com.lanravo.beauty;

final class SeekBarPageLoadTask implements Runnable {
    final PageSeekBarListener listener;

    SeekBarPageLoadTask(PageSeekBarListener seekBarListener) {
        listener = seekBarListener;
    }

    @Override
    public final void run() {
        listener.topic.replyItems.clear();
        listener.topic.resetReplyList();
        // seekProgress is zero-based, so progress 0 means page 1, which goes through
        // loadFirstPage; any other page uses loadPage.
        listener.topic.currentPage = listener.topic.seekProgress + 1;
        if (listener.topic.currentPage == 1) {
            listener.topic.loadFirstPage(true, listener.topic.topicId, true);
        } else {
            listener.topic.loadPage(listener.topic.currentPage, listener.topic.topicId);
        }
    }
}
