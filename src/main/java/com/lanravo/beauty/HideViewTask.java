package com.lanravo.beauty;

/** Hides the held activity's title view. */
final class HideViewTask implements Runnable {
    final ActivityHideDelayScheduler holder;

    HideViewTask(ActivityHideDelayScheduler holderRef) {
        this.holder = holderRef;
    }

    @Override
    public final void run() {
        // 8 is View.GONE, so the loading view also gives up its layout space.
        holder.activity.loadingLayout.setVisibility(8);
    }
}
