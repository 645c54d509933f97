/*
 * Shows a caller-supplied message as a long toast on the TopicDetail, then calls refreshAdapter so
 * the list redraws.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class ShowMessageRetry implements Runnable {
	ShowMessageRetry(final TopicDetail owner, final String msg) {
		super();
		this.owner = owner;
		message = msg;
	}

	@Override
	public final void run() {
		Toast.makeText(owner, message, Toast.LENGTH_LONG).show();
		owner.refreshAdapter();
	}

	final TopicDetail owner;
	private final String message;
}
