/*
 * After a load, hides emptyLayout and chooses between errorLayout and the list. errorLayout
 * appears only when a first-page load left no favourites.
 */
package com.lanravo.beauty;

import android.view.View;

/**
 * Shows the empty layout for an empty first page, else the list.
 */
final class CollectionEmptyState implements Runnable {
	final Collection collection;
	private final Boolean refresh;

	CollectionEmptyState(Collection collection, Boolean refresh) {
		this.collection = collection;
		this.refresh = refresh;
	}

	@Override
	public final void run() {
		collection.emptyLayout.setVisibility(View.GONE);
		// A later page (refresh false) always keeps the list visible, even with zero favourites.
		boolean empty = refresh.booleanValue() && collection.favorites.size() <= 0;
		collection.errorLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
		collection.listView.setVisibility(empty ? View.GONE : View.VISIBLE);
	}
}
