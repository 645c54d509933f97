/*
 * Shows a fixed short toast on More_Activity. It needs a Looper thread such as the UI thread.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class ParseErrorToast implements Runnable {
	final More_Activity activity;
	ParseErrorToast(More_Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(activity, "网络塞车，歇会呗~", Toast.LENGTH_SHORT).show();
	}
}
