/*
 * Runnable that calls fetchLetters(true) on the notification activity, like LoadSecretTask does.
 */
package com.lanravo.beauty;

final class RefreshSecretTask implements Runnable {
    final Notification_Activity activity;

    RefreshSecretTask(Notification_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.fetchLetters(Boolean.valueOf(true));
    }
}
