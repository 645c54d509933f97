/*
 * Runs loadFirstPage on the worker thread started by SortModeItemClickListener, with the last flag
 * false, then posts SortModeDoneTask so the adapter refresh happens on the UI thread.
 */
package com.lanravo.beauty;

/** Loads TopicDetail data after a sort mode change. */
final class SortModeLoadTask implements Runnable {
    final SortModeItemClickListener listener;

    SortModeLoadTask(SortModeItemClickListener sortListener) {
        this.listener = sortListener;
    }

    @Override
    public final void run() {
        listener.topic.loadFirstPage(true, listener.topic.topicId, false);
        listener.topic.runOnUiThread(new SortModeDoneTask(this));
    }
}
