package com.lanravo.beauty;

import android.widget.AbsListView;

/**
 * Loads the next page when the list is scrolled to its end and favourites are left.
 */
final class CollectionScrollListener implements AbsListView.OnScrollListener {
	final Collection collection;

	CollectionScrollListener(Collection collection) {
		this.collection = collection;
	}

	@Override
	public final void onScroll(AbsListView view, int first, int visible, int total) {
		collection.lastVisibleIndex = first + visible - 1;
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int state) {
		if (collection.lastVisibleIndex == view.getCount() - 1 && collection.favorites.size() < collection.favoriteCount
				&& !collection.refreshing) {
			collection.refreshing = true;
			collection.loadInBackground();
		}
	}
}
