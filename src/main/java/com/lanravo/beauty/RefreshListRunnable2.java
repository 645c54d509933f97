/*
 * Ends the pull-to-refresh state by calling finishRefresh on the message list view of the
 * load-more task's activity.
 */
package com.lanravo.beauty;

final class RefreshListRunnable2 implements Runnable
{
    final ChatLoadMoreRunnable loadMoreTask;

    RefreshListRunnable2 (ChatLoadMoreRunnable loadMoreTask)
    {
        this.loadMoreTask = loadMoreTask;
    }

    @Override
    public final void run ()
    {
        loadMoreTask.activity.messageListView.finishRefresh ();
    }
}
