/*
 * Runs a first-page favourites load for collection.uid, with refresh true.
 */
package com.lanravo.beauty;

final class CollectionLoadPageReloadB implements Runnable {
	final Collection collection;

	CollectionLoadPageReloadB(Collection collection) {
		this.collection = collection;
	}

	@Override
	public final void run() {
		collection.loadFavorites(collection.uid, Boolean.valueOf(true));
	}
}
