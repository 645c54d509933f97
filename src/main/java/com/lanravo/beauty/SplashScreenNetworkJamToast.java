/*
 * Runnable that shows the fixed network-busy text as a short toast on the held SplashScreen.
 */
package com.lanravo.beauty;

import android.widget.Toast;

/**
 * 网络塞车，歇会呗~
 * 
 */
final class SplashScreenNetworkJamToast implements Runnable {
	SplashScreenNetworkJamToast(SplashScreen splashScreen) {
		this.splashScreen = splashScreen;
	}

	final SplashScreen splashScreen;

	@Override
	public final void run() {
		Toast.makeText(this.splashScreen, "网络塞车，歇会呗~", Toast.LENGTH_SHORT).show();
	}
}
