/*
 * Runnable that shows one fixed message as a short toast on the given activity and changes nothing
 * else.
 */
package com.lanravo.beauty;

import android.app.Activity;
import android.widget.Toast;

final class ConfigParseErrorToast implements Runnable {
	private final Activity activity;
	ConfigParseErrorToast(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "网络塞车，歇会呗~", Toast.LENGTH_SHORT).show();
	}
}
