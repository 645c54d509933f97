/*
 * Switches the search screen to user mode, mirroring the topic listener: mode 3, popup closed,
 * selector relabelled, user option in red, user history loaded.
 */
package com.lanravo.beauty;

import android.view.View;
import android.widget.TextView;

final class SearchUserClickListener implements View.OnClickListener {
	private final TextView resources;
	final SearchActivity activity;
	private final TextView textView2;
	SearchUserClickListener(SearchActivity activity,  TextView topic, TextView user ){
		this.activity = activity;
		// As in the topic listener, resources is the topic view and textView2 the user view, so
		// here the second one turns red.
		resources = topic;
		textView2 = user;
	}
	@Override
	public final void onClick( View v ){
		// Static and shared across instances; SearchDispatchTask reads 3 as a request to save user
		// history.
		SearchActivity.searchMode = 3;
		activity.modePopup.dismiss();
		activity.modeSelector.setText( "搜用户" );
		resources.setTextColor( activity.getResources().getColor(R.color.text_black) );
		textView2.setTextColor( activity.getResources().getColor(R.color.text_red) );
		activity.loadUserHistory();
	}
}
