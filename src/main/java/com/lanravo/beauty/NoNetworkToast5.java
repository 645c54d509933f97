/*
 * Shows a fixed short toast on More_Activity. It needs a Looper thread such as the UI thread.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NoNetworkToast5 implements Runnable {
	final More_Activity activity;
	NoNetworkToast5(More_Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "木有网络哟~", Toast.LENGTH_SHORT).show();
	}
}
