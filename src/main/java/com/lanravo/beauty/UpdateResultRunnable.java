/*
 * Shows the outcome of an update check on the UI thread and dismisses the progress dialog on every
 * path.
 */
package com.lanravo.beauty;

import android.app.ProgressDialog;
import android.widget.Toast;

final class UpdateResultRunnable implements Runnable {
	final UpdateCheckWorker task;
    private final int result;
    private final ProgressDialog dialog;
    UpdateResultRunnable(UpdateCheckWorker task, int result, ProgressDialog dialog) {
    	this.task = task;
        this.result = result;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // 0 reports a failed check and 1 reports that the installed version is current. Any other
        // value shows no toast here and only closes the dialog.
        if (result == 0) {
            Toast.makeText(task.parent.activity, "检查更新失败，请重试", Toast.LENGTH_LONG).show();
        } else if (result == 1) {
            Toast.makeText(task.parent.activity, "当前版本是最新版，无需更新", Toast.LENGTH_LONG).show();
        }
        dialog.dismiss();
    }
}
