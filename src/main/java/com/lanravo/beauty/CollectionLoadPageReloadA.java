/*
 * Loads favourites for collection.uid again from the first page, with refresh true.
 */
package com.lanravo.beauty;

final class CollectionLoadPageReloadA implements Runnable {
	final Collection collection;

	CollectionLoadPageReloadA(Collection collection) {
		this.collection = collection;
	}

	@Override
	public final void run() {
		collection.loadFavorites(collection.uid, Boolean.valueOf(true));
	}
}
