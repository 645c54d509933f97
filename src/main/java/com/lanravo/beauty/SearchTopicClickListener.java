/*
 * Switches the search screen to topic mode: sets the shared static mode, closes the popup,
 * relabels the selector, highlights the topic option, and loads topic history.
 */
package com.lanravo.beauty;

import android.view.View;
import android.widget.TextView;

final class SearchTopicClickListener implements View.OnClickListener {
	private final TextView resources;
	final SearchActivity activity;
	private final TextView textView2;
	SearchTopicClickListener( SearchActivity activity, TextView topic, TextView user ){
		this.activity = activity;
		// The field named resources holds the topic option and textView2 the user option; the
		// colours below depend on this order.
		resources = topic;
		textView2 = user;
	}
	@Override
	public final void onClick( View v ){
		// searchMode is static, so this value is what SearchDispatchTask later reads to choose
		// topic history.
		SearchActivity.searchMode = 1;
		activity.modePopup.dismiss();
		activity.modeSelector.setText( "搜话题" );
		resources.setTextColor( activity.getResources().getColor(R.color.text_red) );
		textView2.setTextColor( activity.getResources().getColor(R.color.text_black) );
		activity.loadTopicHistory();
	}
}
