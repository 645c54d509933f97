/*
 * Runnable posted by HideLoadingDelayTask that reaches through it to the Register screen and hides
 * its loading layout.
 */
package com.lanravo.beauty;

import android.view.View;

final class HideLoadingViewTask implements Runnable {
    final HideLoadingDelayTask task;

    HideLoadingViewTask(HideLoadingDelayTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.register.loadingLayout.setVisibility(View.GONE);
    }
}
