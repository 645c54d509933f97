/*
 * Scroll listener for the top list that starts a background SecondaryLoadMoreTask when scrolling
 * reaches the end.
 */
package com.lanravo.beauty;

import android.widget.AbsListView;

final class SecondaryLoadMoreScrollListener implements android.widget.AbsListView.OnScrollListener
{
	final HomePage_Activity activity;

	SecondaryLoadMoreScrollListener(HomePage_Activity homePage_Activity)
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
		// The load starts only when the last row is visible, firstTopics exists and loadingMore is
		// clear. For example, with 30 rows, the last visible position must be 29.
		if(activity.firstTopics != null && abslistview.getLastVisiblePosition() == abslistview.getCount() - 1 && !activity.loadingMore)
		{
			// Set before the thread starts, so repeated scroll events cannot start overlapping
			// loads.
			activity.loadingMore = true;
			(new Thread(new SecondaryLoadMoreTask(this))).start();
		}
	}
}
