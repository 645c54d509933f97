package com.lanravo.beauty;

import android.widget.Toast;

final class CollectionErrorRefresh implements Runnable {
	final Collection collection;
	private final Exception error;

	CollectionErrorRefresh(Collection collection, Exception error) {
		this.collection = collection;
		this.error = error;
	}

	@Override
	public final void run() {
		if (error.getMessage() != null)
			Toast.makeText(collection, error.getMessage(), 1).show();
		else
			Toast.makeText(collection, "请求失败", 1).show();
		collection.refreshOnUiThread();
	}
}
