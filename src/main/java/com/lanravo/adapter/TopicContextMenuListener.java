/*
 * Builds a topic row's long-press context menu. Its one entry gets a DeleteMenuItemListener2,
 * which opens the delete dialog for the stored tid.
 */
package com.lanravo.adapter;

import android.view.ContextMenu;
import android.view.View;

final class TopicContextMenuListener implements View.OnCreateContextMenuListener {
	final UserTopicAdapter owner;
	private final String tid;
	TopicContextMenuListener(UserTopicAdapter o,String t) {
		owner = o;
		tid = t;
	}
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		menu.add(0, 0, 0, "删除").setOnMenuItemClickListener(new DeleteMenuItemListener2(this,tid));
	}
	
}
