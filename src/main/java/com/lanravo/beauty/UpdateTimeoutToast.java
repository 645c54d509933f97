/*
 * Runnable that shows a fixed long toast on the given activity. It needs a Looper thread such as
 * the UI thread.
 */
package com.lanravo.beauty;

import android.app.Activity;
import android.widget.Toast;

final class UpdateTimeoutToast implements Runnable {
	private final Activity activity;
	UpdateTimeoutToast(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "请求超时", Toast.LENGTH_LONG).show();
	}
}
