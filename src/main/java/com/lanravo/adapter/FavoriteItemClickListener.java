/*
 * Opens TopicDetail for a favorite row, passing the topic id, the floor as an int, the favorite id
 * and the row's title.
 */
package com.lanravo.adapter;

import android.content.Intent;
import android.view.View;

import com.lanravo.beauty.TopicDetail;

import java.util.HashMap;

final class FavoriteItemClickListener implements android.view.View.OnClickListener {

    private final String tid;
    private final String floor;
    private final String favId;
    private final int position;
    
    final FavoriteAdapter adapter;
	
	FavoriteItemClickListener(FavoriteAdapter adapter, String tid, String floor, String favId, int position) {
		this.adapter = adapter;
		this.tid = tid;
		this.floor = floor;
		this.favId = favId;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
	    Intent detailTa = new Intent();
	    detailTa.setClass(adapter.activity, TopicDetail.class);
	    detailTa.putExtra("tid", tid);
		// floor is parsed only on tap, so a non-numeric floornum throws NumberFormatException at
		// click time.
		detailTa.putExtra("floor", Integer.parseInt(floor));
		detailTa.putExtra("favid", favId);
		// The title is read from the adapter's list by position when tapped, not captured in
		// getView, so it reflects the list as it stands at that moment.
		detailTa.putExtra("title", ((HashMap) adapter.items.get(position)).get("title").toString());
		adapter.activity.startActivity(detailTa);
	}
}
