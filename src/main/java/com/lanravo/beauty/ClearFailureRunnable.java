/*
 * Runs on the UI thread after clearChatRecords returns false: shows a short toast saying clearing
 * failed, then calls reloadMessages on the activity.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class ClearFailureRunnable implements Runnable
{
    final ClearHistoryRunnable clearTask;

    ClearFailureRunnable (ClearHistoryRunnable clearTask)
    {
        this.clearTask = clearTask;
    }

    @Override
    public final void run ()
    {
        Toast.makeText (clearTask.clearDialog.activity, "清除聊天记录失败!", Toast.LENGTH_SHORT).show ();
        clearTask.clearDialog.activity.reloadMessages ();
    }
}
