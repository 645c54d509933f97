/*
 * Starts a background load of the next user page when the scroll state changes while the last list
 * position is in view, fewer than totalCount rows are loaded and no load is running. Nothing
 * happens until an adapter is bound.
 */
package com.lanravo.beauty;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

final class UserScrollLoadListener implements OnScrollListener {

	final SearchUserResults results;
	
	UserScrollLoadListener(final SearchUserResults results) {
		this.results = results;
	}
	
	@Override
	public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {
	}

	@Override
	public void onScrollStateChanged(AbsListView resultList, int scrollState) {

		if (results.adapter != null) {

			if (resultList.getLastVisiblePosition() == resultList.getCount() - 1
					&& results.results.size() < results.totalCount && !results.isLoading) {
				// The flag is set and the loading view shown before the thread starts, so repeated
				// state changes do not start parallel loads.
				results.isLoading = true;
				results.loadingView.setVisibility(View.VISIBLE);
				new Thread(new UserScrollLoadTask(this)).start();
			}
		}
	}
}
