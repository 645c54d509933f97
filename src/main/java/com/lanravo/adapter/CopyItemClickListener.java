/*
 * Context-menu action that copies the message item's name to the clipboard through the legacy text
 * ClipboardManager, then shows a short toast confirming the copy.
 */
package com.lanravo.adapter;

import android.view.MenuItem;
import android.widget.Toast;

import com.lanravo.model.UserProfile;

final class CopyItemClickListener implements MenuItem.OnMenuItemClickListener {
	CopyItemClickListener(MessageContextMenuListener owner, UserProfile item) {
		this.owner = owner;
		this.item = item;
	}

	@SuppressWarnings("deprecation")
	@Override
	public final boolean onMenuItemClick(MenuItem menuItem) {
		// The context is reached through the menu listener's chat adapter, owner.owner.
		android.text.ClipboardManager cm = (android.text.ClipboardManager) owner.owner.context.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
		cm.setText(item.getName());
		Toast.makeText(owner.owner.context, "已经拷贝到剪切版", Toast.LENGTH_SHORT).show();
		return true;
	}
	private final UserProfile item;
	final MessageContextMenuListener owner;
}
