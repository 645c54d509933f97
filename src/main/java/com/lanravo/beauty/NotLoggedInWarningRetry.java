/*
 * Shows a fixed long toast saying the user is not logged in or the login timed out; the loading
 * view is left as it is.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NotLoggedInWarningRetry implements Runnable {
	final UserActivity activity;
	
	
	NotLoggedInWarningRetry(UserActivity activity_) {
		activity = activity_;
	}
	
	@Override
	public final void run() {
		Toast.makeText(activity, "没有登录或登录超时", Toast.LENGTH_LONG).show();
	}
}
