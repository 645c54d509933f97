/*
 * Runnable that shows the fixed not-logged-in-or-timed-out text as a long toast on the held
 * SplashScreen.
 */
package com.lanravo.beauty;

import android.widget.Toast;

/**
 * 未登录
 * 
 */
final class SplashScreenNotLoggedInToast implements Runnable {
	SplashScreenNotLoggedInToast(SplashScreen splashScreen) {
		this.splashScreen = splashScreen;
	}

	final SplashScreen splashScreen;

	@Override
	public final void run() {
		Toast.makeText(this.splashScreen, "没有登录或登录超时", Toast.LENGTH_LONG).show();
	}
}
