/*
 * Runnable that shows a long fixed toast on the notification activity and then ends the loading
 * state through hideLoading.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class RequestTimeoutToastTask4 implements Runnable {
    final Notification_Activity activity;

    RequestTimeoutToastTask4(Notification_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "请求超时", Toast.LENGTH_LONG).show();
        activity.hideLoading();
    }
}
