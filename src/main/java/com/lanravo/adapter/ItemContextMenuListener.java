/*
 * Builds the long-press menu for one notification row. The menu has a single item with group 0, id
 * 0 and order 0, and its click goes to a DeleteMenuItemListener carrying this row's position and
 * notification id.
 */
package com.lanravo.adapter;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

final class ItemContextMenuListener implements View.OnCreateContextMenuListener {
	
	ItemContextMenuListener(NotificationAdapter notificationAdapter, int i, String s) {
		adapter = notificationAdapter;
		position = i;
		notify_id = s;
	}
	
	@Override
	public final void onCreateContextMenu(ContextMenu menu, View view, android.view.ContextMenu.ContextMenuInfo contextmenuinfo) {
		// Id 0 must match the case in DeleteMenuItemListener that triggers deletion.
		MenuItem mi = menu.add(0, 0, 0, "删除");
		mi.setOnMenuItemClickListener(new DeleteMenuItemListener(this, position, notify_id));
	}
	
	final NotificationAdapter adapter;
	private final int position;
	private final String notify_id;
}
