package com.lanravo.beauty;

import android.view.View;

/** Hides the held activity's title view. */
final class HideViewTask implements Runnable {
    final ActivityHideDelayScheduler holder;

    HideViewTask(ActivityHideDelayScheduler holderRef) {
        this.holder = holderRef;
    }

    @Override
    public final void run() {
        // GONE, so the loading view also gives up its layout space.
        holder.activity.loadingLayout.setVisibility(View.GONE);
    }
}
