/*
 * Runnable that shows an exception's message as a long toast on the held SplashScreen, with a
 * fixed failure text when the message is null.
 */
package com.lanravo.beauty;

import android.widget.Toast;

/**
 * 错误消息通知
 * 
 */
final class SplashScreenErrorToast implements Runnable {
	SplashScreenErrorToast(SplashScreen splashScreen, Exception e) {
		this.splashScreen = splashScreen;
		this.exception = e;
	}

	private final Exception exception;
	final SplashScreen splashScreen;

	@Override
	public final void run() {
		// The message is read when the task runs; an empty but non-null message is shown as it is.
		if ((this.exception.getMessage() == null)
				|| (this.exception.getMessage().toString() == null)) {
			Toast.makeText(this.splashScreen, "请求失败", Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(this.splashScreen, this.exception.getMessage().toString(),
					Toast.LENGTH_LONG).show();
		}
	}
}
