/*
 * Runs on the UI thread after clearChatRecords returns true: shows a short success toast, then
 * calls reloadMessages on the activity.
 */
package com.lanravo.beauty;

import android.widget.Toast;

final class ClearSuccessRunnable implements Runnable
{
    final ClearHistoryRunnable clearTask;

    ClearSuccessRunnable (ClearHistoryRunnable clearTask)
    {
        this.clearTask = clearTask;
    }

    @Override
    public final void run ()
    {
        Toast.makeText (clearTask.clearDialog.activity, "清除聊天记录成功!", Toast.LENGTH_SHORT).show ();
        clearTask.clearDialog.activity.reloadMessages ();
    }
}
