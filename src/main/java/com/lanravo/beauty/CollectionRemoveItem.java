/*
 * Drops the favourite at index from the list and decrements favoriteCount, so the footer and
 * scroll checks compare against the new total. It then notifies the adapter and refreshes.
 */
package com.lanravo.beauty;

/**
 * Takes the removed favourite off the list.
 */
final class CollectionRemoveItem implements Runnable {
	final Collection collection;
	private final int index;

	CollectionRemoveItem(Collection collection, int index) {
		this.collection = collection;
		this.index = index;
	}

	@Override
	public final void run() {
		// index must be within favorites, or remove throws IndexOutOfBoundsException.
		collection.favorites.remove(index);
		collection.favoriteCount--;
		collection.adapter.notifyDataSetChanged();
		collection.refreshOnUiThread();
	}
}
