/*
 * Runnable that calls fetchLetters(true) on the notification activity, the same call
 * RefreshSecretTask makes.
 */
package com.lanravo.beauty;

final class LoadSecretTask implements Runnable {
    final Notification_Activity activity;

    LoadSecretTask(Notification_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.fetchLetters(Boolean.valueOf(true));
    }
}
