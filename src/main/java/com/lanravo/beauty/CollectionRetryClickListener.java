/*
 * Starts a background load only when none is running. Setting refreshing before the call stops a
 * second tap from starting a duplicate.
 */
package com.lanravo.beauty;

import android.view.View;

/**
 * The footer loads the next page.
 */
final class CollectionRetryClickListener implements View.OnClickListener {
	final Collection collection;

	CollectionRetryClickListener(Collection collection) {
		this.collection = collection;
	}

	@Override
	public final void onClick(View v) {
		if (!collection.refreshing) {
			collection.refreshing = true;
			collection.loadInBackground();
		}
	}
}
