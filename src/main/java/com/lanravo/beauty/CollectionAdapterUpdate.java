/*
 * After a page of favourites loads, a first page (refresh true) builds a new FavoriteAdapter over
 * collection.favorites and ends the pull-to-refresh. A later page only notifies the existing
 * adapter. In both cases collection.refreshOnUiThread runs last.
 */
package com.lanravo.beauty;

import com.lanravo.adapter.FavoriteAdapter;

/**
 * A first page gets a new adapter; a later page only notifies it.
 */
final class CollectionAdapterUpdate implements Runnable {
	final Collection collection;
	private final Boolean refresh;

	CollectionAdapterUpdate(Collection collection, Boolean refresh) {
		this.collection = collection;
		this.refresh = refresh;
	}

	@Override
	public final void run() {
		if (refresh.booleanValue()) {
			collection.adapter = new FavoriteAdapter(collection, collection, collection.favorites);
			collection.listView.setAdapter(collection.adapter);
			collection.listView.onRefreshComplete();
		} else {
			// Precondition: an earlier first page has already created the adapter.
			collection.adapter.notifyDataSetChanged();
		}
		collection.refreshOnUiThread();
	}
}
