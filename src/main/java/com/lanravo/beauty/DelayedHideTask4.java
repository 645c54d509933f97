/*
 * Posts a HideViewTask5 with zero delay on a new Handler, so the content layout is hidden on a
 * later pass of the calling thread's Looper. The calling thread must have a Looper.
 */
package com.lanravo.beauty;

import android.os.Handler;

final class DelayedHideTask4 implements Runnable {
	final JingPingTuiJianDetails details;

	DelayedHideTask4(JingPingTuiJianDetails jingpingtuijiandetails) {
		details = jingpingtuijiandetails;
	}

	@Override
	public final void run() {
		(new Handler()).postDelayed(new HideViewTask5(this), 0L);
	}
}
