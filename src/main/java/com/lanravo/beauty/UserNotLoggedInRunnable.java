/*
 * Shows a long, fixed not-logged-in toast on the user results screen. Unlike the other notice
 * runnables, it does not call refreshUi.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class UserNotLoggedInRunnable implements Runnable {
    private final SearchUserResults results;

    UserNotLoggedInRunnable(final SearchUserResults results) {
        this.results = results;
    }

    @Override
    public void run() {
        Toast.makeText(results, "没有登录或登录超时", Toast.LENGTH_LONG).show();
    }
}
