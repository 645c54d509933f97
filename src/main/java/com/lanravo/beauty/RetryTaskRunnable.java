/*
 * Passes the what code and message to the activity's deleteAllLetters, then calls hideLoading.
 * When started by ConfirmRetryListener, it runs on that listener's background thread.
 */
package com.lanravo.beauty;

final class RetryTaskRunnable implements Runnable {
	final ConfirmRetryListener owner;

    /**
     * task and message
     */
    private final int what;
    private final String message;

    RetryTaskRunnable(ConfirmRetryListener owner, int what, String message) {
        this.owner = owner;
        this.what = what;
        this.message = message;
    }

    public final void run() {
        // hideLoading is called only after deleteAllLetters returns, so loading stays visible
        // while that call runs.
        this.owner.activity.deleteAllLetters(this.what, this.message);
        this.owner.activity.hideLoading();
    }
}
