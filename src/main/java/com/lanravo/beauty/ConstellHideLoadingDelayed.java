/*
 * Hides the constell activity's rootLayout with GONE, reaching it through the dismiss task's
 * constell field; it runs when ConstellDismissDelayed's handler delivers it.
 */
package com.lanravo.beauty;

import android.view.View;

final class ConstellHideLoadingDelayed implements Runnable {
    final ConstellDismissDelayed dismissTask;

    ConstellHideLoadingDelayed(ConstellDismissDelayed constellDismissDelayed) {
        this.dismissTask = constellDismissDelayed;
    }

    @Override
    public final void run() {
        this.dismissTask.constell.rootLayout.setVisibility(View.GONE);
    }
}
