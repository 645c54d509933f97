/*
 * Hides the password activity's loadingLayout with GONE, reaching it through the dismiss task's
 * password field; it runs when PasswordDismissDelayed's handler delivers it.
 */
package com.lanravo.beauty;

import android.view.View;

final class PasswordHideProgressDelayed implements Runnable {
    final PasswordDismissDelayed dismissTask;

    PasswordHideProgressDelayed(PasswordDismissDelayed passwordDismissDelayed) {
        this.dismissTask = passwordDismissDelayed;
    }

    @Override
    public final void run() {
        this.dismissTask.password.loadingLayout.setVisibility(View.GONE);
    }
}
