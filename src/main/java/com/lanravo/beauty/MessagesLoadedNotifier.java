/*
 * Runs on the UI thread and sends the activity's handler message 378, whose obj is the dbMessages
 * list as read at run time.
 */
package com.lanravo.beauty;

import android.os.Message;

final class MessagesLoadedNotifier implements Runnable
{
    final LoadMessagesThread loadTask;

    MessagesLoadedNotifier (LoadMessagesThread loadTask)
    {
        this.loadTask = loadTask;
    }

    @Override
    public final void run ()
    {
        Message msg = Message.obtain ();
        msg.what = 378;
        msg.obj = loadTask.activity.dbMessages;
        loadTask.activity.handler.sendMessage (msg);
    }
}
