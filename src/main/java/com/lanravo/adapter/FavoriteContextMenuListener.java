/*
 * Adds a single delete item to a favorite row's long-press menu. Its click listener carries the
 * row's favorite id and position.
 */
package com.lanravo.adapter;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

final class FavoriteContextMenuListener implements android.view.View.OnCreateContextMenuListener {

	private final String favId;
	private final int position;
	
	final FavoriteAdapter adapter;

	FavoriteContextMenuListener(FavoriteAdapter adapter, String favId, int position) {
		this.adapter = adapter;
		this.favId = favId;
		this.position = position;
	}

	@Override
	public final void onCreateContextMenu(ContextMenu menu, View view,
			ContextMenu.ContextMenuInfo menuinfo) {
		// Group, item id and order are all 0. The title string is the label shown in the menu.
		MenuItem deleteItem = menu.add(0, 0, 0, "删除");
		deleteItem.setOnMenuItemClickListener(new FavoriteDeleteListener(this, favId, position));
	}
}
