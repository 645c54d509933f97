/*
 * Timer task behind the too-short hint; each run sends a message with what 1 to recordHintHandler,
 * moving the work off the Timer thread.
 */
package com.lanravo.beauty;

import android.os.Message;

import java.util.TimerTask;

final class RecordHintTask extends TimerTask
{
    final RecordTouchListener recordListener;

    RecordHintTask (RecordTouchListener recordListener)
    {
        this.recordListener = recordListener;
    }

    @Override
    public final void run ()
    {
        Message msg = new Message ();
        msg.what = 1;
        recordListener.activity.recordHintHandler.sendMessage (msg);
    }
}
