/*
 * Reloads the notification letters by calling the activity's fetchLetters with true.
 */
package com.lanravo.beauty;

final class RefreshAfterLoginRunnable implements Runnable {
	final Notification_Activity activity;

    RefreshAfterLoginRunnable(Notification_Activity activity) {
        this.activity = activity;
    }

    public final void run() {
        this.activity.fetchLetters(Boolean.valueOf(true));
    }
}
