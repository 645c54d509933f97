/*
 * Runnable that shows the message it was built with as a long toast on the held SplashScreen, with
 * no other effect.
 */
package com.lanravo.beauty;

import android.widget.Toast;

/**
 * 消息
 * 
 */
final class SplashScreenMessageToast implements Runnable {
	SplashScreenMessageToast(SplashScreen splashScreen, String message) {
		this.splashScreen = splashScreen;
		this.message = message;
	}

	private final String message;
	final SplashScreen splashScreen;

	@Override
	public final void run() {
		Toast.makeText(this.splashScreen, this.message, Toast.LENGTH_LONG).show();
	}
}
