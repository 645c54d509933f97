/*
 * On any touch, dismisses the topic guide overlay and stores guide_topic as true, which also lets
 * TopicDetailHandler show the more guide next.
 */
package com.lanravo.beauty;

import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;

final class GuideTopicTouchListener implements View.OnTouchListener{
	final TopicDetailHandler handler;
	
	GuideTopicTouchListener(TopicDetailHandler h){
		handler = h;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		SharedPreferences.Editor editor =  handler.detail.prefs.edit();
		editor.putBoolean("guide_topic", true);
		editor.commit();
		handler.detail.topicGuide.setVisibility(View.GONE);
		// Returning true consumes the touch so it does not reach views beneath the overlay.
		return true;
	}
}
