/*
 * Shows a fixed long toast on the details screen, then hides its loading indicator, so a timed-out
 * request ends its loading state.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class TimeoutToast implements Runnable {
	final JingPingTuiJianDetails details;

	TimeoutToast(JingPingTuiJianDetails jingpingtuijiandetails) {
		details = jingpingtuijiandetails;
	}

	@Override
	public final void run() {
		Toast.makeText(details, "\u8BF7\u6C42\u8D85\u65F6", Toast.LENGTH_LONG).show();
		JingPingTuiJianDetails.hideLoading(details);
	}
}
