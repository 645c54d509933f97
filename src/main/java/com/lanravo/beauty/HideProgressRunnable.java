package com.lanravo.beauty;

final class HideProgressRunnable implements Runnable {
	final SubmitReportTask task;

	HideProgressRunnable(SubmitReportTask submitreporttask) {
		task = submitreporttask;
	}

	/**
	 * Hides the loading view. SubmitReportTask posts this last.
	 */
	public final void run() {
		task.activity.loadingView.setVisibility(8);
	}
}
