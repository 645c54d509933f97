/*
 * Shows a short fixed toast when the report succeeds, posted by SubmitReportTask when submitReport
 * returns true.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class ReportSuccessToastRunnable implements Runnable {
	final SubmitReportTask task;

	ReportSuccessToastRunnable(SubmitReportTask submitreporttask) {
		task = submitreporttask;
	}

	public final void run() {
		Toast.makeText(task.activity, "\u4E3E\u62A5\u6210\u529F\uFF01", Toast.LENGTH_SHORT).show();
	}
}
