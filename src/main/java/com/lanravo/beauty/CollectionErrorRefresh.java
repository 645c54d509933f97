/*
 * Shows a long toast with the exception's message, or with the fallback text when the message is
 * null, then calls collection.refreshOnUiThread.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class CollectionErrorRefresh implements Runnable {
	final Collection collection;
	private final Exception error;
	/** 异常没有消息时显示的文字 */
	private final String fallback;

	CollectionErrorRefresh(Collection collection, Exception error, String fallback) {
		this.collection = collection;
		this.error = error;
		this.fallback = fallback;
	}

	@Override
	public final void run() {
		// Exceptions built without a message return null here, which is why the fallback is
		// needed.
		if (error.getMessage() != null)
			Toast.makeText(collection, error.getMessage(), Toast.LENGTH_LONG).show();
		else
			Toast.makeText(collection, fallback, Toast.LENGTH_LONG).show();
		collection.refreshOnUiThread();
	}
}
