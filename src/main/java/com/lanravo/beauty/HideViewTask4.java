/*
 * Posted by DelayedHideTask3; hides the fans loading layout through that task's fans reference.
 */
package com.lanravo.beauty;

import android.view.View;

final class HideViewTask4 implements Runnable {
    final DelayedHideTask3 task;

    HideViewTask4(DelayedHideTask3 delayedHideTask3) {
        this.task = delayedHideTask3;
    }

    /**
     * This must run on the UI thread.
     */
    public final void run() {
        this.task.fans.loadingLayout.setVisibility(View.GONE);
    }
}
