/*
 * Builds the long-press menu for a notification-list row with one delete entry, handing the row's
 * nickname, position and pmid on to DeleteSenderMenuListener.
 */
package com.lanravo.adapter;

import android.view.ContextMenu;
import android.view.View;

final class SenderContextMenuListener implements View.OnCreateContextMenuListener {
	SenderContextMenuListener(NotificationListAdapter owner, String nickname, int position, String pmid) {
		adapter = owner;
		this.nickname = nickname;
		this.position = position;
		this.pmid = pmid;
	}

	@Override
	public final void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
		// The entry gets item id 0, the one id DeleteSenderMenuListener acts on.
		menu.add(0, 0, 0, "删除").setOnMenuItemClickListener(new DeleteSenderMenuListener(this, nickname, position, pmid));
	}
	
	final NotificationListAdapter adapter;
	private final String nickname;
	private final int position;
	private final String pmid;
}
