/*
 * Context-menu action that asks the chat adapter's activity to delete one message, passing the
 * item's id, website and address with the fixed type "2".
 */
package com.lanravo.adapter;

import android.view.MenuItem;

import com.lanravo.model.UserProfile;

final class DeleteItemClickListener implements MenuItem.OnMenuItemClickListener { // 删除item
	DeleteItemClickListener(MessageContextMenuListener owner, UserProfile item, int position) {
		this.owner = owner;
		this.item = item;
		this.position = position;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem menuItem) {
		try {
			String groupChatMsgGid = "groupChatMsg.getGid()" + item.getAddress();
					// The position is mirrored into a list index: with 10 messages, position 0
					// becomes index 9.
					owner.owner.activity.deleteMessage(owner.owner.messages.size() - 1 - position,item.getId(), "2",item.getWebsite(),item.getAddress());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}
	private final UserProfile item;
	private final int position;
	final MessageContextMenuListener owner;
}
