/*
 * Shows a fixed short toast on the details screen and hides its loading indicator, ending the
 * loading state when the network is unavailable.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NetworkErrorToast implements Runnable {
	final JingPingTuiJianDetails details;

	NetworkErrorToast(JingPingTuiJianDetails jingpingtuijiandetails) {
		details = jingpingtuijiandetails;
	}

	@Override
	public final void run() {
		// The loading indicator is hidden afterwards as well.
		Toast.makeText(details, "\u6728\u6709\u7F51\u7EDC\u54DF~", Toast.LENGTH_SHORT).show();
		JingPingTuiJianDetails.hideLoading(details);
	}
}
