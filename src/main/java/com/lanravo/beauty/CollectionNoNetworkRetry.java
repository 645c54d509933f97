/*
 * Short toast that there is no network, followed by collection.refreshOnUiThread.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class CollectionNoNetworkRetry implements Runnable {
	final Collection collection;

	CollectionNoNetworkRetry(Collection collection) {
		this.collection = collection;
	}

	@Override
	public final void run() {
		Toast.makeText(collection, "木有网络哟~", Toast.LENGTH_SHORT).show();
		collection.refreshOnUiThread();
	}
}
