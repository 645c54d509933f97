/*
 * Worker task that submits a report for one record and posts a success or failure toast, then
 * always posts a task that hides the loading view.
 */
package com.lanravo.beauty;

final class SubmitReportTask implements Runnable {
	final SendSecretSmsNew activity;
	private final String recordId;
	private final String recordUrl;

	SubmitReportTask(SendSecretSmsNew sendsecretsmsnew, String s, String s1) {
		activity = sendsecretsmsnew;
		recordId = s;
		recordUrl = s1;
	}

	public final void run() {
		// The first argument is always an empty string, and only recordId and recordUrl vary.
		if (activity.submitReport("", recordId, recordUrl))
			activity.runOnUiThread(new ReportSuccessToastRunnable(this));
		else
			activity.runOnUiThread(new ReportFailToastRunnable(this));
		// Posted after the toast task, so both run on the UI thread in that order.
		activity.runOnUiThread(new HideProgressRunnable(this));
	}
}
