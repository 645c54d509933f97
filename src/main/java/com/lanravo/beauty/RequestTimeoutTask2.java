/*
 * Shows a fixed long toast on the home page, then hides its loading indicator, so the request ends
 * its loading state.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class RequestTimeoutTask2 implements Runnable {
	final HomePage_Activity activity;

	RequestTimeoutTask2(HomePage_Activity homePage_Activity) {
		activity = homePage_Activity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "请求超时", Toast.LENGTH_LONG).show();
		activity.hideLoading();
	}
}
