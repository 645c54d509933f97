/*
 * Shows a short no-network toast on the TopicDetail, then calls refreshAdapter so the list
 * redraws.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NoNetworkErrorToast implements Runnable {
	NoNetworkErrorToast(final TopicDetail owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void run() {
		Toast.makeText(owner, "木有网络哟~", Toast.LENGTH_SHORT).show();
		owner.refreshAdapter();
	}

	final TopicDetail owner;
}
