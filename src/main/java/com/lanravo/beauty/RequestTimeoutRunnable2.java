/*
 * Shows a long request-timeout toast, then stops the activity's loading indicator. Both steps
 * touch views, so it runs on the UI thread.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class RequestTimeoutRunnable2 implements Runnable {
    final SendSecretSmsNew activity;

    RequestTimeoutRunnable2(SendSecretSmsNew activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "请求超时",
                Toast.LENGTH_LONG).show();
        activity.stopLoading();
    }
}
