/*
 * Context-menu action that asks the chat adapter's activity to report the message, passing the
 * item's website and address.
 */
package com.lanravo.adapter;

import android.view.MenuItem;

import com.lanravo.model.UserProfile;

final class ReportItemClickListener implements MenuItem.OnMenuItemClickListener { // 举报item
	ReportItemClickListener(MessageContextMenuListener owner, UserProfile item) {
		this.owner = owner;
		this.item = item;
	}

	@Override 
	public final boolean onMenuItemClick(MenuItem menuItem) {
		try {
			owner.owner.activity.report(item.getWebsite(),item.getAddress());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}
	private final UserProfile item;
	final MessageContextMenuListener owner;
}
