package com.lanravo.beauty;

/** Hides the held activity's title view. */
final class HideViewTask implements Runnable {
    final ActivityHideDelayScheduler holder;

    HideViewTask(ActivityHideDelayScheduler holderRef) {
        this.holder = holderRef;
    }

    @Override
    public final void run() {
        // 8 is View.GONE, so the title also gives up its layout space.
        holder.activity.titleText.setVisibility(8);
    }
}
