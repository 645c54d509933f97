/*
 * Chooses where the splash screen goes from its prefs. isNeedAutoLogin opens MainTab; failing
 * that, exitLogin opens Login, and both paths finish the splash screen. With neither flag set, it
 * runs startLoading on a new thread and does not finish the splash screen here.
 */
package com.lanravo.beauty;

import android.content.Intent;

/**
 * 判断跳转到哪个页面
 * 
 */
final class SplashScreenRouteTask implements Runnable {
	SplashScreenRouteTask(SplashScreen splashScreen) {
		this.splashScreen = splashScreen;
	}

	
	final SplashScreen splashScreen;

	@Override
	public final void run() {
		// Both flags default to false when the key is missing, which leads to the loading thread.
		Boolean localBoolean = Boolean.valueOf(this.splashScreen.prefs.getBoolean(
				"isNeedAutoLogin", false));
		Intent localIntent = null;
		if (localBoolean.booleanValue()) {
			localIntent = new Intent(this.splashScreen, MainTab.class);
			
			this.splashScreen.startActivity(localIntent);
			this.splashScreen.finish();
			return;
			
		}
	
			if (this.splashScreen.prefs.getBoolean("exitLogin", false)) {
				localIntent = new Intent();
				localIntent.setClass(this.splashScreen, Login.class);
				this.splashScreen.startActivity(localIntent);
				this.splashScreen.finish();
				return;
			}
			
			// 游客登录要联网，放到子线程里做；结果经 handler 回到主线程
			new Thread(this.splashScreen::startLoading).start();
		
	
	}
}
