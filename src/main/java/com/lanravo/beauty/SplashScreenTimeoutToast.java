/*
 * Runnable that shows the fixed request-timeout text as a long toast on the held SplashScreen.
 */
package com.lanravo.beauty;

import android.widget.Toast;

/**
 * 请求超时
 * 
 */
final class SplashScreenTimeoutToast implements Runnable {
	SplashScreenTimeoutToast(SplashScreen splashScreen) {
		this.splashScreen =splashScreen;
	}

	final SplashScreen splashScreen;

	@Override
	public final void run() {
		Toast.makeText(this.splashScreen, "请求超时", Toast.LENGTH_LONG).show();
	}
}
