/*
 * Runnable that shows one fixed message as a long toast on the given activity and changes nothing
 * else.
 */
package com.lanravo.beauty;

import android.app.Activity;
import android.widget.Toast;

final class ConfigTimeoutToast implements Runnable {
	private final Activity activity;
	ConfigTimeoutToast(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "请求超时", Toast.LENGTH_LONG).show();
	}
}
