/*
 * Runnable that shows the fixed device-identifier error text as a long toast on the held
 * SplashScreen.
 */
package com.lanravo.beauty;

import android.widget.Toast;

/**
 * 设备标识参数错误
 * 
 */
final class SplashScreenDeviceIdErrorToast implements Runnable {
	SplashScreenDeviceIdErrorToast(SplashScreen splashScreen) {
		this.splashScreen = splashScreen;
	}

	final SplashScreen splashScreen;

	@Override
	public final void run() {
		Toast.makeText(this.splashScreen, "设备标识参数错误", Toast.LENGTH_LONG).show();
	}
}
