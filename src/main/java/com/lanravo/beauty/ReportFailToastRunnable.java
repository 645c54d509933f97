/*
 * Shows a short fixed toast when the report fails, posted by SubmitReportTask when submitReport
 * returns false.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class ReportFailToastRunnable implements Runnable {
	final SubmitReportTask task;

	ReportFailToastRunnable(SubmitReportTask submitreporttask) {
		task = submitreporttask;
	}

	public final void run() {
		Toast.makeText(task.activity, "\u4E3E\u62A5\u5931\u8D25\uFF01", Toast.LENGTH_SHORT).show();
	}
}
