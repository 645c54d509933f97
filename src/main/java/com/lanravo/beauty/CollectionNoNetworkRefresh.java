/*
 * Shows a short toast that there is no network, then calls collection.refreshOnUiThread.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class CollectionNoNetworkRefresh implements Runnable {
	final Collection collection;

	CollectionNoNetworkRefresh(Collection collection) {
		this.collection = collection;
	}

	@Override
	public final void run() {
		Toast.makeText(collection, "木有网络哟~", Toast.LENGTH_SHORT).show();
		collection.refreshOnUiThread();
	}
}
