/*
 * Handles the delete entry of a notification-list row's long-press menu by asking the adapter's
 * activity to confirm deleting everything for that nickname, position and pmid.
 */
package com.lanravo.adapter;

import android.view.MenuItem;

final class DeleteSenderMenuListener implements MenuItem.OnMenuItemClickListener { //长按联系人弹出菜单 
	DeleteSenderMenuListener(SenderContextMenuListener owner, String nickname, int position, String pmid) {
		adapter = owner;
		this.nickname = nickname;
		this.position = position;
		this.pmid = pmid;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem menuItem) {
		switch (menuItem.getItemId()) {
		// Id 0 is the only id SenderContextMenuListener adds; other ids do nothing.
		case 0:
			adapter.adapter.activity.confirmDeleteAll(nickname, position, pmid);
			break;
		default:
			break;
		}
		return true;
	}
	
	final SenderContextMenuListener adapter;
	private final String nickname;
	private final int position;
	private final String pmid;
}
