/*
 * Calls retryLoad on the activity unless its destroyed flag is set, so a run after teardown does
 * nothing.
 */
package com.lanravo.beauty;

final class RetryLoadRunnable implements Runnable
{
    final SendSecretSmsNew activity;

    RetryLoadRunnable (SendSecretSmsNew activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run ()
    {
        if (!activity.destroyed)
        {
            activity.retryLoad ();
        }
    }
}
