/*
 * Shows a fixed long toast on More_Activity. It needs a Looper thread such as the UI thread.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class TimeoutRunnable2 implements Runnable {
	final More_Activity activity;
	TimeoutRunnable2(More_Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "请求超时", Toast.LENGTH_LONG).show();
	}
}
