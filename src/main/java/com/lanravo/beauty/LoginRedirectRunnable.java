/*
 * Shows a long toast saying the user is not logged in or the login timed out, then opens the Login
 * activity from the notification activity.
 */
package com.lanravo.beauty;

import android.content.Intent;
import android.widget.Toast;

final class LoginRedirectRunnable implements Runnable {
	final Notification_Activity activity;

	LoginRedirectRunnable(Notification_Activity activity) {
		this.activity = activity;
	}

	public final void run() {
		Toast.makeText(this.activity, "没有登录或登录超时", Toast.LENGTH_LONG).show();
		this.activity.startActivity(new Intent(this.activity, Login.class));
	}
}
