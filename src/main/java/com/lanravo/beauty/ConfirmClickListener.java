/*
 * On any dialog button click, shows the loading view, then starts a new thread running
 * StartLoadingThread, which reloads the user.
 */
package com.lanravo.beauty;

import android.content.DialogInterface;
import android.view.View;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
	final UserActivity activity;

	
	ConfirmClickListener(UserActivity activity_) {
		activity = activity_;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.loadingLayout.setVisibility(View.VISIBLE);
		new Thread(new StartLoadingThread(this)).start();
	}
}
