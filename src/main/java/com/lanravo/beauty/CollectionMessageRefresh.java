/*
 * Shows the given text as a long toast, then calls collection.refreshOnUiThread so the screen
 * reflects the finished request.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class CollectionMessageRefresh implements Runnable {
	final Collection collection;
	private final String message;

	CollectionMessageRefresh(Collection collection, String message) {
		this.collection = collection;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(collection, message, Toast.LENGTH_LONG).show();
		collection.refreshOnUiThread();
	}
}
