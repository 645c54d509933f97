/*
 * Reloads the first page of favourites for collection.uid, with refresh set to true.
 */
package com.lanravo.beauty;

final class CollectionLoadFirstPage implements Runnable {
	final Collection collection;

	CollectionLoadFirstPage(Collection collection) {
		this.collection = collection;
	}

	@Override
	public final void run() {
		collection.loadFavorites(collection.uid, Boolean.valueOf(true));
	}
}
