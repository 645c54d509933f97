/*
 * Calls fetchQiniuToken off the UI thread and reports the outcome to the activity's handler:
 * message 329 when it returns true, 330 when false.
 */
package com.lanravo.beauty;

import android.os.Message;

final class VerifySecretThread extends Thread
{
    final SendSecretSmsNew activity;

    VerifySecretThread (SendSecretSmsNew activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run ()
    {
        if (activity.fetchQiniuToken ())
        {
            Message msg = Message.obtain ();
            msg.what = 329;
            activity.handler.sendMessage (msg);
        }
        else
        {
            Message msg = Message.obtain ();
            msg.what = 330;
            activity.handler.sendMessage (msg);
        }
    }
}
