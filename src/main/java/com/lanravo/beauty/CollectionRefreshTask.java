package com.lanravo.beauty;

import android.view.View;

/**
 * Hides the loading layout; runs on the UI thread.
 */
final class CollectionRefreshTask implements Runnable {
	final Collection collection;

	CollectionRefreshTask(Collection collection) {
		this.collection = collection;
	}

	@Override
	public final void run() {
		collection.emptyLayout.setVisibility(View.GONE);
	}
}
