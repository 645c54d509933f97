package com.lanravo.beauty;

import com.lanravo.widget.OnActionListener;

/**
 * Pull to refresh reloads the first page.
 */
final class CollectionPageListener implements OnActionListener {
	final Collection collection;

	CollectionPageListener(Collection collection) {
		this.collection = collection;
	}

	@Override
	public final void onAction() {
		collection.reload();
	}
}
