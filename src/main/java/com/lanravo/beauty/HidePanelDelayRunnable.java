/*
 * Second step of a delayed hide: posted by HidePanelRunnable, it sets the activity's extra panel
 * to GONE.
 */
package com.lanravo.beauty;

import android.view.View;

final class HidePanelDelayRunnable implements Runnable
{
    final HidePanelRunnable hideTask;

    HidePanelDelayRunnable (HidePanelRunnable hideTask)
    {
        this.hideTask = hideTask;
    }

    @Override
    public final void run ()
    {
        hideTask.activity.extraPanel.setVisibility (View.GONE);
    }
}
