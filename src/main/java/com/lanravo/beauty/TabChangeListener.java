/*
 * Broadcasts refresh requests when MainTab switches tabs. The notification tab sends
 * refresh_notification_list and refresh_doing, the more tab sends refresh_user_detail, and other
 * tab ids send nothing.
 */
package com.lanravo.beauty;

import android.content.Intent;
import android.widget.TabHost;

final class TabChangeListener implements TabHost.OnTabChangeListener {
	final MainTab tab;
	TabChangeListener(MainTab tab) {
		this.tab = tab;
	}

	@Override
	public final void onTabChanged(String tabId) {
		if (tabId.equals("Notification_Activity")) {
			tab.sendBroadcast(new Intent("refresh_notification_list"));
			tab.sendBroadcast(new Intent("refresh_doing"));
		}

		if (tabId.equals("More_Activity")) {
			tab.sendBroadcast(new Intent("refresh_user_detail"));
		}
	}
}
