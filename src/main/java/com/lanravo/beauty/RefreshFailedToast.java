/*
 * Shows the exception's message as a long toast on the TopicDetail, or a fixed refresh-failed text
 * when the message is null, then calls refreshAdapter.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class RefreshFailedToast implements Runnable {
	RefreshFailedToast(final TopicDetail owner, final Exception e) {
		super();
		this.owner = owner;
		error = e;
	}

	@Override
	public final void run() {
		if (error.getMessage() != null
				&& error.getMessage().toString() != null)
			Toast.makeText(owner, error.getMessage().toString(), Toast.LENGTH_LONG)
					.show();
		else
			Toast.makeText(owner, "刷新失败", Toast.LENGTH_LONG).show();
		owner.refreshAdapter();
	}

	private final Exception error;
	final TopicDetail owner;
}
