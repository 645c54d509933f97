/*
 * Refreshes TopicDetail's adapter once SortModeLoadTask has reloaded the data; it is posted to the
 * UI thread.
 */
package com.lanravo.beauty;

final class SortModeDoneTask implements Runnable {
    final SortModeLoadTask task;

    SortModeDoneTask(SortModeLoadTask loader) {
        this.task = loader;
    }

    @Override
    public final void run() {
        task.listener.topic.refreshAdapter();
    }
}
