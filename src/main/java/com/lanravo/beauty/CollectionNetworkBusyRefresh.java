/*
 * Shows a short toast that the network is busy, then calls collection.refreshOnUiThread.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class CollectionNetworkBusyRefresh implements Runnable {
	final Collection collection;

	CollectionNetworkBusyRefresh(Collection collection) {
		this.collection = collection;
	}

	@Override
	public final void run() {
		Toast.makeText(collection, "网络塞车，歇会呗~", Toast.LENGTH_SHORT).show();
		collection.refreshOnUiThread();
	}
}
