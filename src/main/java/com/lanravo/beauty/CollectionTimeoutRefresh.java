/*
 * Long toast that the request timed out, followed by collection.refreshOnUiThread.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class CollectionTimeoutRefresh implements Runnable {
	final Collection collection;

	CollectionTimeoutRefresh(Collection collection) {
		this.collection = collection;
	}

	@Override
	public final void run() {
		Toast.makeText(collection, "请求超时", Toast.LENGTH_LONG).show();
		collection.refreshOnUiThread();
	}
}
