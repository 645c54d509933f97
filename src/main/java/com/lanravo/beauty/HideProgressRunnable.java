/*
 * UI-thread step, posted by SubmitReportTask, that hides the activity's loading view once the
 * report request has finished.
 */
package com.lanravo.beauty;

import android.view.View;

final class HideProgressRunnable implements Runnable {
	final SubmitReportTask task;

	HideProgressRunnable(SubmitReportTask submitreporttask) {
		task = submitreporttask;
	}

	public final void run() {
		task.activity.loadingView.setVisibility(View.GONE);
	}
}
