/*
 * Sends message 257 with the activity's groupChatMsgDbs list as obj to the activity's handler; the
 * list is read when run executes, after LoadChatHistoryThread has stored the query result.
 */
package com.lanravo.beauty;

import android.os.Message;

final class PostHistoryToUiRunnable implements Runnable {

	@Override
    public final void run() {
        Message message = Message.obtain();
        message.what = 257;
        message.obj = thread.handler.activity.groupChatMsgDbs;
        thread.handler.activity.handler.sendMessage(message);
    }

    PostHistoryToUiRunnable(LoadChatHistoryThread thread) {
        this.thread = thread;
    }

    final LoadChatHistoryThread thread;
}
