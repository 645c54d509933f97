package com.lanravo.beauty;

/**
 * Removes the footer once every favourite is loaded; a first page still short of the count adds it.
 */
final class CollectionFooterUpdate implements Runnable {
	final Collection collection;
	private final Boolean refresh;

	CollectionFooterUpdate(Collection collection, Boolean refresh) {
		this.collection = collection;
		this.refresh = refresh;
	}

	@Override
	public final void run() {
		if (collection.listView.getFooterViewsCount() > 0 && collection.favorites.size() >= collection.favoriteCount) {
			collection.listView.removeFooterView(collection.footerView);
		} else if (collection.listView.getFooterViewsCount() == 0 && refresh.booleanValue()
				&& collection.favorites.size() < collection.favoriteCount) {
			collection.listView.addFooterView(collection.footerView);
		}
	}
}
