/*
 * Action listener that calls refreshFirstTab on the home page each time the action fires.
 */
package com.lanravo.beauty;

import com.lanravo.widget.OnActionListener;

final class RetryListener implements OnActionListener {
	final HomePage_Activity activity;

	RetryListener(HomePage_Activity homePage_Activity) {
		activity = homePage_Activity;
	}

	@Override
	public final void onAction() {
		activity.refreshFirstTab();
	}
}
