/*
 * Handles the context-menu choice for one notification row. Item id 0 asks the activity to delete
 * that notification by position and notification id; any other id is ignored.
 */
package com.lanravo.adapter;

import android.view.MenuItem;

final class DeleteMenuItemListener implements MenuItem.OnMenuItemClickListener {
	DeleteMenuItemListener(ItemContextMenuListener itemcontextmenulistener, int i, String s) {
		menuListener = itemcontextmenulistener;
		position = i;
		notify_id = s;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem menuItem) {
		switch(menuItem.getItemId()) {
		default:
			break;
		case 0:
			menuListener.adapter.activity.deleteNotificationAsync(position, notify_id);	
			break;
		}
		// Returning true marks the click as handled, whatever the item id.
		return true;
	}
	final ItemContextMenuListener menuListener;
	private final int position;
	private final String notify_id;
}
