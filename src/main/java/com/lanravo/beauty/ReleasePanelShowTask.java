/*
 * A Runnable that makes panelTopics visible and leaves every other panel as it is. As a view
 * change, it must run on the UI thread.
 */
package com.lanravo.beauty;

import android.view.View;

final class ReleasePanelShowTask implements Runnable {
    final Release release;

    ReleasePanelShowTask(final Release release) {
        this.release = release;
    }

    @Override
    public void run() {
        release.panelTopics.setVisibility(View.VISIBLE);
    }
}
