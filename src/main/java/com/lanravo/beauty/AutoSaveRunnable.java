/*
 * Calls autoSaveDraft for the activity, but only while the activity's destroyed flag is false.
 */
package com.lanravo.beauty;

final class AutoSaveRunnable implements Runnable
{
    final SendSecretSmsNew activity;

    AutoSaveRunnable (SendSecretSmsNew activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run ()
    {
        if (!activity.destroyed)
        {
            SendSecretSmsNew.autoSaveDraft (activity);
        }
    }
}
