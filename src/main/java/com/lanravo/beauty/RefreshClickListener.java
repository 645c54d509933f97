/*
 * Click listener that passes every click on its view to the activity's refreshTopics method.
 */
package com.lanravo.beauty;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
	final UserActivity activity;
	
	
	RefreshClickListener(UserActivity activity_) {
		activity = activity_;
	}
	
	@Override
	public final void onClick(View v) {
		activity.refreshTopics();
	}
}
