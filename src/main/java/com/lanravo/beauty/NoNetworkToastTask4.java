/*
 * Runnable that shows a short fixed toast on the notification activity and then calls that
 * activity's hideLoading.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class NoNetworkToastTask4 implements Runnable {
    final Notification_Activity activity;

    NoNetworkToastTask4(Notification_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "木有网络哟~", Toast.LENGTH_SHORT).show();
        activity.hideLoading();
    }
}
