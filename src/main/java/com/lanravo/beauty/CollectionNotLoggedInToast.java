/*
 * Shows a long not-logged-in or login-timed-out toast on Collection.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class CollectionNotLoggedInToast implements Runnable {
	final Collection collection;

	CollectionNotLoggedInToast(Collection collection) {
		this.collection = collection;
	}

	@Override
	public final void run() {
		Toast.makeText(collection, "没有登录或登录超时", Toast.LENGTH_LONG).show();
	}
}
