/*
 * Loads the next page of favourites (refresh false), then clears collection.refreshing.
 */
package com.lanravo.beauty;

final class CollectionLoadTask implements Runnable {
	final Collection collection;

	CollectionLoadTask(Collection collection) {
		this.collection = collection;
	}

	@Override
	public final void run() {
		collection.loadFavorites(collection.uid, Boolean.valueOf(false));
		// Cleared only when loadFavorites returns normally.
		collection.refreshing = false;
	}
}
