/*
 * Runnable that calls fetchNotifications(true) on the notification activity, running on whatever
 * thread executes it.
 */
package com.lanravo.beauty;

final class RefreshNotificationTask implements Runnable {
    final Notification_Activity activity;

    RefreshNotificationTask(Notification_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.fetchNotifications(Boolean.valueOf(true));
    }
}
