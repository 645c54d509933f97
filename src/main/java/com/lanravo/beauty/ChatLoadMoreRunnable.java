/*
 * Loads the next page of chat messages from the local database for SendSecretSmsNew and shows
 * them. It then tells the activity's handler whether the page had rows (331) or was empty (332),
 * and posts a list refresh to the UI thread.
 */
package com.lanravo.beauty;

import android.os.Message;

final class ChatLoadMoreRunnable implements Runnable
{
    final SendSecretSmsNew activity;

    ChatLoadMoreRunnable (SendSecretSmsNew activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run ()
    {
        // The index is advanced before querying, so pageIndex counts the pages requested.
        // loadedCount is 0 during the query; an empty page reports 332, otherwise 331.
        activity.pageIndex++;
        // The previous page's list is emptied before the field is replaced by the new query
        // result.
        activity.dbMessages.clear ();
        activity.loadedCount = 0;
        // The query is keyed by the logged-in uid, the page index and the group id.
        activity.dbMessages = activity.chatDb.queryMessages (Login.getUid (activity), activity.pageIndex, activity.groupId);
        activity.showMessages (activity.dbMessages);
        activity.loadedCount = activity.dbMessages.size ();
        if (activity.dbMessages.size () > 0)
        {
            Message msg = Message.obtain ();
            msg.what = 331;
            activity.handler.sendMessage (msg);
        }
        else
        {
            Message msg = Message.obtain ();
            msg.what = 332;
            activity.handler.sendMessage (msg);
        }
        activity.runOnUiThread (new RefreshListRunnable2 (this));
    }
}
