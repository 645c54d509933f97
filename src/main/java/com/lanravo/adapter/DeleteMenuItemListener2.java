/*
 * Handles the single context-menu entry built by TopicContextMenuListener by asking the user
 * activity to show its delete dialog for the stored tid; returning true consumes the click.
 */
package com.lanravo.adapter;

import android.view.MenuItem;

final class DeleteMenuItemListener2 implements MenuItem.OnMenuItemClickListener {
	final TopicContextMenuListener owner;
	private final String tid;
	DeleteMenuItemListener2(TopicContextMenuListener o,String t) {
		owner = o;
		tid = t;
	}
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		owner.owner.activity.showDeleteDialog(tid);
		return true;
	}
	
}
