/*
 * Shows a fixed long toast on the home page. It changes no state and hides no loading indicator.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class LoginExpiredToast implements Runnable {
	final HomePage_Activity activity;

	LoginExpiredToast(HomePage_Activity homePage_Activity) {
		activity = homePage_Activity;
	}

	@Override
	public final void run() {
		// A toast needs a Looper thread.
		Toast.makeText(activity, "没有登录或登录超时", Toast.LENGTH_LONG).show();
	}
}
