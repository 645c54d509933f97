/*
 * Moves the banner pager to currentShowIndex on each message, whatever the message carries. The
 * index must already be within the pager's pages.
 */
package com.lanravo.beauty;

import android.os.Handler;
import android.os.Message;

final class PageSwitchHandler extends Handler {
	final HomePage_Activity activity;

	PageSwitchHandler(HomePage_Activity homePage_Activity) {
		activity = homePage_Activity;
	}

	@Override
	public final void handleMessage(Message message) {
		activity.bannerPager.setCurrentItem(activity.currentShowIndex);
	}
}
