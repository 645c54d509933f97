/*
 * Runnable queued by NotifyAdapterTask that hides the activity's loading view; it must run on the
 * UI thread.
 */
package com.lanravo.beauty;

import android.view.View;

final class HideLoadingDelayed implements Runnable{
	final NotifyAdapterTask task;
	
	HideLoadingDelayed(NotifyAdapterTask t){
		task = t;
	}

	@Override
	public final void run() {
		task.activity.loadingView.setVisibility(View.GONE);
	}

	
}
