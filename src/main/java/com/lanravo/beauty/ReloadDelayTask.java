/*
 * Hides the detail's loading view. ReloadDelayScheduler runs it through a zero-delay Handler post.
 */
package com.lanravo.beauty;

import android.view.View;

final class ReloadDelayTask implements Runnable {
    final ReloadDelayScheduler parent;

    ReloadDelayTask(final ReloadDelayScheduler parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        this.parent.detail.loadingView.setVisibility(View.GONE);
    }
}
