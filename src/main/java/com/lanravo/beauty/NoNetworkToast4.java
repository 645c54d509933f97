/*
 * Runnable that shows a fixed short toast on the given activity. It needs a Looper thread such as
 * the UI thread.
 */
package com.lanravo.beauty;

import android.app.Activity;
import android.widget.Toast;

final class NoNetworkToast4 implements Runnable {
	private final Activity activity;
	NoNetworkToast4(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "木有网络哟~", Toast.LENGTH_SHORT).show();
	}
}
