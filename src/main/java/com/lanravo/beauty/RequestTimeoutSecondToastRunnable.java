/*
 * Shows a long toast with a fixed request-timeout notice.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class RequestTimeoutSecondToastRunnable implements Runnable {

    @Override
    public void run() {
        Toast.makeText(activity, "请求超时", Toast.LENGTH_LONG).show();
    }

    RequestTimeoutSecondToastRunnable(SendSecretSmsNew activity) {
        this.activity = activity;
    }

    final SendSecretSmsNew activity;
}
