package com.lanravo.beauty;

import android.view.View;

/**
 * Hides ChooseBangFlag's loading hint; run on the UI thread.
 */
final class HideHintTask implements Runnable {
    final ChooseBangFlag activity;

    HideHintTask(ChooseBangFlag activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.loadingLayout.setVisibility(View.GONE);
    }
}
