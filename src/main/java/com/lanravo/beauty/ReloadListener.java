/*
 * Action listener that calls refreshSecondTab on the home page each time the action fires.
 */
package com.lanravo.beauty;

import com.lanravo.widget.OnActionListener;

final class ReloadListener implements OnActionListener {
	final HomePage_Activity activity;

	ReloadListener(HomePage_Activity homePage_Activity) {
		activity = homePage_Activity;
	}

	@Override
	public final void onAction() {
		activity.refreshSecondTab();
	}
}
