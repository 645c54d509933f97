/*
 * Runnable that shows the fixed system-error text as a long toast on the held SplashScreen.
 */
package com.lanravo.beauty;

import android.widget.Toast;

/**
 * 系统错误
 */
final class SplashScreenSystemErrorToast implements Runnable {
	SplashScreenSystemErrorToast(SplashScreen splashScreen) {
		this.splashScreen =splashScreen;
	}

	final SplashScreen splashScreen;

	@Override
	public final void run() {
		Toast.makeText(this.splashScreen, "系统错误", Toast.LENGTH_LONG).show();
	}
}
