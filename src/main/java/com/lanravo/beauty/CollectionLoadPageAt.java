/*
 * Calls collection.removeFavorite with the favourite id and list index given at construction.
 */
package com.lanravo.beauty;

final class CollectionLoadPageAt implements Runnable {
	final Collection collection;
	private final String favid;
	private final int index;

	CollectionLoadPageAt(Collection collection, String favid, int index) {
		this.collection = collection;
		this.favid = favid;
		this.index = index;
	}

	@Override
	public final void run() {
		collection.removeFavorite(favid, index);
	}
}
