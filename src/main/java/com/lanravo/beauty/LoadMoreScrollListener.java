/*
 * Scroll listener for the bottom list that loads the next page in the background when scrolling
 * reaches the end.
 */
package com.lanravo.beauty;

import android.widget.AbsListView;

final class LoadMoreScrollListener implements android.widget.AbsListView.OnScrollListener
{
	final HomePage_Activity activity;

	LoadMoreScrollListener(HomePage_Activity homePage_Activity)
	{
		activity = homePage_Activity;
	}

	@Override
	public final void onScroll(AbsListView abslistview, int i, int j, int k)
	{
	}

	@Override
	public final void onScrollStateChanged(AbsListView abslistview, int i)
	{
		// For example, with 20 rows the load starts only when row 19 is the last visible one,
		// secondTopics exists and no load is running.
		if(activity.secondTopics != null && abslistview.getLastVisiblePosition() == abslistview.getCount() - 1 && !activity.loadingMore)
		{
			// The flag is set before the thread starts, so later scroll events cannot start a
			// second load.
			activity.loadingMore = true;
			(new Thread(new LoadMoreTask4(this))).start();
		}
	}
}
