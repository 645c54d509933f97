/*
 * Shows a long toast saying the user is not logged in or the login timed out; nothing is
 * refreshed.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NotLoggedInPrompt implements Runnable {
	NotLoggedInPrompt(final TopicDetail owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void run() {
		Toast.makeText(owner, "没有登录或登录超时", Toast.LENGTH_LONG).show();
	}

	final TopicDetail owner;
}
