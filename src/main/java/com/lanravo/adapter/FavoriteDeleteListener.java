/*
 * When the delete menu item is picked, hands the favorite id and row position to the Collection
 * activity's removeFavoriteInBackground.
 */
package com.lanravo.adapter;

import android.view.MenuItem;

final class FavoriteDeleteListener implements android.view.MenuItem.OnMenuItemClickListener {

	private final String favId;
	private final int position;
	
	final FavoriteContextMenuListener listener;

	FavoriteDeleteListener(FavoriteContextMenuListener listener, String favId, int position) {
		this.listener = listener;
		this.favId = favId;
		this.position = position;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		listener.adapter.activity.removeFavoriteInBackground(favId, position);
		// Returning true marks the click as handled, so Android does not pass it on.
		return true;
	}
}
