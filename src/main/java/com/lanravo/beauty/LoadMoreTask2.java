/*
 * Worker-thread body for the scroll-triggered load: fetches topics with loadTopics(..., false),
 * clears isLoading so the next scroll to the end can load again, and hides the loading view.
 */
package com.lanravo.beauty;

final class LoadMoreTask2
  implements Runnable
{
  final ListScrollListener listener;

  LoadMoreTask2(ListScrollListener paramListScrollListener)
  {
    this.listener = paramListScrollListener;
  }

  public final void run()
  {
    UserActivity.loadTopics(this.listener.activity, false);
    this.listener.activity.isLoading = false;
    UserActivity.dismissLoading(this.listener.activity);
  }
}
