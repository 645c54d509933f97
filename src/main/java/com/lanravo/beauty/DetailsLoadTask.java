/*
 * Calls loadDetails on the details screen and then hides its loading indicator, in that order, on
 * whatever thread runs the task.
 */
package com.lanravo.beauty;

final class DetailsLoadTask implements Runnable {
	final JingPingTuiJianDetails details;

	DetailsLoadTask(JingPingTuiJianDetails jingpingtuijiandetails) {
		details = jingpingtuijiandetails;
	}

	@Override
	public final void run() {
		details.loadDetails();
		JingPingTuiJianDetails.hideLoading(details);
	}
}
