/*
 * Recording timer task; each run sends a message with what 1 to recordTickHandler, so it is
 * handled on that handler's thread, not the Timer's.
 */
package com.lanravo.beauty;

import android.os.Message;

import java.util.TimerTask;

final class RecordTickTask extends TimerTask
{
    final RecordTouchListener recordListener;

    RecordTickTask (RecordTouchListener recordListener)
    {
        this.recordListener = recordListener;
    }

    @Override
    public final void run ()
    {
        Message msg = new Message ();
        msg.what = 1;
        recordListener.activity.recordTickHandler.sendMessage (msg);
    }
}
