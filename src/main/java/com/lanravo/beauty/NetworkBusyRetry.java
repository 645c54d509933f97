/*
 * Shows a short network-busy toast on the TopicDetail, then calls refreshAdapter so the list
 * redraws.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NetworkBusyRetry implements Runnable {
	NetworkBusyRetry(final TopicDetail owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void run() {
		Toast.makeText(owner, "网络塞车，歇会呗~", Toast.LENGTH_SHORT).show();
		owner.refreshAdapter();
	}

	final TopicDetail owner;
}
