/*
 * Closes the search mode popup when the user touches outside it.
 */
package com.lanravo.beauty;

import android.view.MotionEvent;
import android.view.View;

final class PopupTouchListener implements View.OnTouchListener {
	final SearchActivity activity;
	PopupTouchListener(SearchActivity activity ){
		this.activity = activity;
	}
	@Override
	public final boolean onTouch( View sourceView, MotionEvent event ){
		boolean consume = false;
		// ACTION_OUTSIDE is consumed after dismissing; any other action returns false so the
		// popup's own views still handle it.
		if ( event.getAction() == MotionEvent.ACTION_OUTSIDE ){
			activity.modePopup.dismiss();
			consume = true;
		}
		return consume;
	}
}
