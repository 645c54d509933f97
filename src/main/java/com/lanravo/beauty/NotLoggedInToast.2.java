package com.lanravo.beauty;

import android.widget.Toast;

/**
 * Long toast only. Unlike the other handlers, the adapter is not refreshed.
 */
final class NotLoggedInToast implements Runnable {
	NotLoggedInToast(final TopicDetail owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void run() {
		Toast.makeText(owner, "没有登录或登录超时", 1).show();
	}

	final TopicDetail owner;
}
