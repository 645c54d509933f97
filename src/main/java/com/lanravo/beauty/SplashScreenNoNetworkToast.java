/*
 * Runnable that shows the fixed no-network text as a short toast on the held SplashScreen.
 */
package com.lanravo.beauty;

import android.widget.Toast;

/**
 * 木有网络
 * 
 */
final class SplashScreenNoNetworkToast implements Runnable {
	SplashScreenNoNetworkToast(SplashScreen splashScreen) {
		this.splashScreen = splashScreen;
	}

	final SplashScreen splashScreen;

	@Override
	public final void run() {
		Toast.makeText(this.splashScreen, "木有网络哟~", Toast.LENGTH_SHORT).show();
	}
}
