/*
 * Shows a fixed short toast on the details screen, then hides its loading indicator, so a failed
 * request ends the loading state.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NetworkBusyToast4 implements Runnable {
	final JingPingTuiJianDetails details;

	NetworkBusyToast4(JingPingTuiJianDetails jingpingtuijiandetails) {
		details = jingpingtuijiandetails;
	}

	@Override
	public final void run() {
		Toast.makeText(details, "\u7F51\u7EDC\u585E\u8F66\uFF0C\u6B47\u4F1A\u5457~", Toast.LENGTH_SHORT).show();
		JingPingTuiJianDetails.hideLoading(details);
	}
}
