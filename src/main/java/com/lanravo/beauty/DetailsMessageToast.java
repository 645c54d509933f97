/*
 * Shows the stored message as a long toast on the details screen, then hides its loading
 * indicator. The running thread needs a Looper for the toast.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class DetailsMessageToast implements Runnable {
	final JingPingTuiJianDetails details;
	private final String message;

	DetailsMessageToast(JingPingTuiJianDetails jingpingtuijiandetails, String s) {
		details = jingpingtuijiandetails;
		message = s;
	}

	@Override
	public final void run() {
		Toast.makeText(details, message, Toast.LENGTH_LONG).show();
		JingPingTuiJianDetails.hideLoading(details);
	}
}
