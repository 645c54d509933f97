/*
 * Shows a fixed long toast about a request timeout over the given activity each time run is
 * called.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class BangRequestTimeoutToast implements Runnable {
	final Bang_Activity bangActivity;
	
	
	BangRequestTimeoutToast(Bang_Activity bangActivity_) {
		bangActivity = bangActivity_;
	}
	
	@Override
	public final void run() {
		Toast.makeText(bangActivity, "请求超时", Toast.LENGTH_LONG).show();
	}
}
