/*
 * Ends a successful login on the UI thread: it hides the loading overlay, closes the login screen,
 * opens MainTab with needTuiJian set to false and broadcasts refresh_user_detail.
 */
package com.lanravo.beauty;

import android.content.Intent;
import android.view.View;

final class LoginFinishRunnable implements Runnable {
	final LoginTask task;
	LoginFinishRunnable(LoginTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		task.email.loadingLayout.setVisibility(View.GONE);
		// finish only schedules the close, so the startActivity and sendBroadcast calls below
		// still run.
		task.email.finish();
		Intent mainIntent = new Intent(task.email, MainTab.class);
		mainIntent.putExtra("needTuiJian", false);
		task.email.startActivity(mainIntent);
		task.email.sendBroadcast(new Intent("refresh_user_detail"));
	}
}
