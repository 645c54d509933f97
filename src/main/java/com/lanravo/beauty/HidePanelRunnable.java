/*
 * Hides the extra panel 500 ms after running by posting HidePanelDelayRunnable; new Handler()
 * binds to the calling thread's Looper, so it must run on one.
 */
package com.lanravo.beauty;

import android.os.Handler;

final class HidePanelRunnable implements Runnable
{
    final SendSecretSmsNew activity;

    HidePanelRunnable (SendSecretSmsNew activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run ()
    {
        Handler handler = new Handler ();
        handler.postDelayed (new HidePanelDelayRunnable (this), 500);
    }
}
