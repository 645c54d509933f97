/*
 * Turns a row tap into a TopicDetail launch carrying the favourite's foreignid as tid, plus its
 * floor, favid and title.
 */
package com.lanravo.beauty;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

/**
 * Opens the favourite's topic at its floor (position counts the list's header).
 */
final class CollectionItemClickListener implements AdapterView.OnItemClickListener {
	final Collection collection;

	CollectionItemClickListener(Collection collection) {
		this.collection = collection;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// position counts header rows. For example, with one header, a tap at position 3 maps to
		// favorites index 2.
		int i = position - collection.listView.getHeaderViewsCount();
		// Taps on a header or on the footer fall outside the list and do nothing.
		if (i < 0 || i >= collection.favorites.size())
			return;
		HashMap item = (HashMap) collection.favorites.get(i);
		Intent intent = new Intent(collection, TopicDetail.class);
		intent.putExtra("tid", item.get("foreignid").toString());
		// floornum must be a decimal integer string, or parseInt throws NumberFormatException. All
		// four keys must be present in the map.
		intent.putExtra("floor", Integer.parseInt(item.get("floornum").toString()));
		intent.putExtra("favid", item.get("favid").toString());
		intent.putExtra("title", item.get("title").toString());
		collection.startActivity(intent);
	}
}
