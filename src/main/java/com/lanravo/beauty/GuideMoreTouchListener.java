/*
 * On any touch, dismisses the more-actions guide overlay and stores guide_more as true, so
 * TopicDetailHandler keeps it hidden from then on.
 */
package com.lanravo.beauty;

import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;

final class GuideMoreTouchListener implements View.OnTouchListener{
	final TopicDetailHandler handler;
	
	GuideMoreTouchListener(TopicDetailHandler h){
		handler = h;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		SharedPreferences.Editor editor =  handler.detail.prefs.edit();
		editor.putBoolean("guide_more", true);
		editor.commit();
		handler.detail.moreGuide.setVisibility(View.GONE);
		// Returning true consumes the touch so it does not reach the views beneath the overlay.
		return true;
	}
}
