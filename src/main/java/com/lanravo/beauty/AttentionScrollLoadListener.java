/*
 * Starts a background load of more Attention rows when the scroll state changes while the last row
 * is in view, fewer than followCount rows are loaded and no load is running.
 */
package com.lanravo.beauty;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

final class AttentionScrollLoadListener implements OnScrollListener {

	final Attention attention;
	
	AttentionScrollLoadListener(final Attention attention) {
		this.attention = attention;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {


		if (attention.items != null) {
			// 滚动到最底部
			if (view.getLastVisiblePosition() == view.getCount() - 1
					&& attention.items.size() < attention.followCount && !attention.isLoading) {
				// Set before the thread starts, so another state change during the load does not
				// start a second one.
				attention.isLoading = true;
				new Thread(new ReloadRunnable2(this)).start();
			}
		}

	}
}
