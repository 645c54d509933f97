/*
 * Makes the activity's emoji panel visible; it does nothing else and checks no state first.
 */
package com.lanravo.beauty;

import android.view.View;

final class ShowPanelRunnable implements Runnable
{
    final SendSecretSmsNew activity;

    ShowPanelRunnable (SendSecretSmsNew activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run ()
    {
        activity.emojiPanel.setVisibility (View.VISIBLE);
    }
}
