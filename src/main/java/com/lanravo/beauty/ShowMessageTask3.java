/*
 * Runnable that shows the message as a long toast on the BlackUserList activity and then calls its
 * refreshUi.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class ShowMessageTask3 implements Runnable {
	final BlackUserList activity;
	private final String message;

	ShowMessageTask3(BlackUserList activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
		// show() returns at once, so the list refreshes while the toast is still on screen.
		activity.refreshUi();
	}
}
