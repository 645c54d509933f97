/*
 * Loads the first page of stored messages on its own thread, then posts MessagesLoadedNotifier to
 * the UI thread.
 */
package com.lanravo.beauty;

final class LoadMessagesThread extends Thread
{
    final SendSecretSmsNew activity;

    LoadMessagesThread (SendSecretSmsNew activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run ()
    {
        try
        {
            // Paging restarts at 0; any exception is only printed and no notification is sent.
            activity.pageIndex = 0;
            activity.dbMessages.clear ();
            activity.dbMessages = activity.chatDb.queryMessages (Login.getUid (activity), activity.pageIndex, activity.groupId);
            activity.lastLoadTag = activity.loadTag;
            activity.runOnUiThread (new MessagesLoadedNotifier (this));
        }
        catch (Exception e)
        {
            e.printStackTrace ();
        }
    }
}
