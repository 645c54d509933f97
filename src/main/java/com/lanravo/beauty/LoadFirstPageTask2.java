/*
 * Runnable that calls fetchNotifications(true) on the notification activity, the same call
 * RefreshNotificationTask makes.
 */
package com.lanravo.beauty;

final class LoadFirstPageTask2 implements Runnable {
    final Notification_Activity activity;

    LoadFirstPageTask2(Notification_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.fetchNotifications(Boolean.valueOf(true));
    }
}
