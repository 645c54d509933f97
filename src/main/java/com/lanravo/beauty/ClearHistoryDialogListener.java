/*
 * Handles confirmation of the clear-history dialog; clearing stored records runs on a new thread
 * through ClearHistoryRunnable, which later reports success or failure on the UI thread.
 */
package com.lanravo.beauty;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.lanravo.adapter.ChatMessageAdapter;

final class ClearHistoryDialogListener implements OnClickListener
{
    final SendSecretSmsNew activity;

    ClearHistoryDialogListener (SendSecretSmsNew activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick (DialogInterface dialog, int which)
    {
        // The thread is started first, then the on-screen list is emptied and a fresh adapter
        // installed at once, without waiting for the stored records to be cleared.
        new Thread (new ClearHistoryRunnable (this)).start ();
        activity.messageList.clear ();
        activity.chatAdapter = new ChatMessageAdapter (activity, activity.messageList, activity.imageGetter, activity.recorder, activity, activity.chatClient,
              activity.groupId, activity.chatDb, activity.socketClient);
        activity.messageListView.setAdapter (activity.chatAdapter);
    }
}
