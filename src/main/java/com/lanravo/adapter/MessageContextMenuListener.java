/*
 * Builds the long-press menu for a chat message with copy, report and delete entries, each handled
 * by its own listener that reaches the adapter, message item and position through this one.
 */
package com.lanravo.adapter;

import android.view.ContextMenu;
import android.view.View;

import com.lanravo.model.UserProfile;

final class MessageContextMenuListener implements View.OnCreateContextMenuListener { // 长按 条目
	MessageContextMenuListener(ChatMessageAdapter owner, UserProfile item, int position) {
		this.owner = owner;
		this.item = item;
		this.position = position;
	}

	@Override
	public final void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		// 添加菜单项
		menu.add(0, 0, 0, "复制").setOnMenuItemClickListener(
				new CopyItemClickListener(this,item));
		// All three entries use item id 0, so only their listeners tell them apart, not getItemId.
		menu.add(0, 0, 0, "举报").setOnMenuItemClickListener(
				new ReportItemClickListener(this,item));
		menu.add(0, 0, 0, "删除").setOnMenuItemClickListener(
				new DeleteItemClickListener(this,item,position));
	}
	private final UserProfile item;
	private final int position;
	final ChatMessageAdapter owner;
}
