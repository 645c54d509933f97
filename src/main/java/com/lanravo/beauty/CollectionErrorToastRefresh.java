package com.lanravo.beauty;

import android.widget.Toast;

final class CollectionErrorToastRefresh implements Runnable {
	final Collection collection;
	private final Exception error;

	CollectionErrorToastRefresh(Collection collection, Exception error) {
		this.collection = collection;
		this.error = error;
	}

	@Override
	public final void run() {
		if (error.getMessage() != null)
			Toast.makeText(collection, error.getMessage(), 1).show();
		else
			Toast.makeText(collection, "删除失败", 1).show();
		collection.refreshOnUiThread();
	}
}
