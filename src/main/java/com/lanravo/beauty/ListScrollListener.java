/*
 * Infinite-scroll trigger for the user's topic list: when the scroll state changes with the last
 * row on screen, it starts LoadMoreTask2 on a new thread to fetch more topics.
 */
package com.lanravo.beauty;

import android.view.View;
import android.widget.AbsListView;

final class ListScrollListener
  implements AbsListView.OnScrollListener
{
  final UserActivity activity;

  ListScrollListener(UserActivity paramUserActivity)
  {
    this.activity = paramUserActivity;
  }

  public final void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  public final void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
  {
    // All four must hold: topics loaded, the last adapter position visible (count 20 means
    // position 19, footer rows included), fewer topics than topicTotal, and no load already
    // running.
    if ((this.activity.topics != null) && (paramAbsListView.getLastVisiblePosition() == -1 + paramAbsListView.getCount()) && (this.activity.topics.size() < this.activity.topicTotal) && (!this.activity.isLoading))
    {
      // Set before the thread starts so further scroll events skip this branch until LoadMoreTask2
      // clears it.
      this.activity.isLoading = true;
      this.activity.loadingLayout.setVisibility(View.VISIBLE);
      new Thread(new LoadMoreTask2(this)).start();
    }
  }
}
