/*
 * Shows a long toast that the request timed out, then calls collection.refreshOnUiThread.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class CollectionTimeout implements Runnable {
	final Collection collection;

	CollectionTimeout(Collection collection) {
		this.collection = collection;
	}

	@Override
	public final void run() {
		Toast.makeText(collection, "请求超时", Toast.LENGTH_LONG).show();
		collection.refreshOnUiThread();
	}
}
