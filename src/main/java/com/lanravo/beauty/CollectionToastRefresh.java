package com.lanravo.beauty;

import android.widget.Toast;

final class CollectionToastRefresh implements Runnable {
	final Collection collection;
	private final String message;

	CollectionToastRefresh(Collection collection, String message) {
		this.collection = collection;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(collection, message, 1).show();
		collection.refreshOnUiThread();
	}
}
