/*
 * Shows the fixed request-timeout notice as a long toast.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class RequestTimeoutToastRunnable implements Runnable {

    @Override
    public void run() {
        Toast.makeText(activity, "请求超时", Toast.LENGTH_LONG).show();
    }

    RequestTimeoutToastRunnable(SendSecretSmsNew activity) {
        this.activity = activity;
    }

    final SendSecretSmsNew activity;
}
