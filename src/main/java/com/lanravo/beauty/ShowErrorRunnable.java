/*
 * Forwards the what code and message to the activity's requestDeleteNotification, then hides the
 * loading view once that call returns.
 */
package com.lanravo.beauty;

final class ShowErrorRunnable implements Runnable {

	final Notification_Activity activity;

    /**
     * delete and message
     */
    private final int what;
    private final String message;

    ShowErrorRunnable(Notification_Activity activity, int what, String message) {
        this.activity = activity;
        this.what = what;
        this.message = message;
    }

    public final void run() {
        // Must finish before hideLoading below, since the two calls run in order on the same
        // thread.
        this.activity.requestDeleteNotification(this.what, this.message);
        this.activity.hideLoading();
    }
}
