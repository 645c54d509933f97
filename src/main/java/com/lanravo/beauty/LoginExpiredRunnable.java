/*
 * Shows a fixed long toast on More_Activity. Like the other toast runnables, it needs a Looper
 * thread.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class LoginExpiredRunnable implements Runnable {
	final More_Activity activity;
	LoginExpiredRunnable(More_Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "没有登录或登录超时", Toast.LENGTH_LONG).show();
	}
}
