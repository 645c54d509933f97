/*
 * Reloads the group's chat history from chatDb on a worker thread, then passes the result to the
 * UI thread through PostHistoryToUiRunnable.
 */
package com.lanravo.beauty;

final class LoadChatHistoryThread extends Thread {

    @Override
    public final void run() {
        try {
            // The query is always made with pageIndex reset to 0.
            handler.activity.pageIndex = 0;
            handler.activity.groupChatMsgDbs.clear();
            handler.activity.groupChatMsgDbs = handler.activity.chatDb.queryMessages(Login.getUid(handler.activity), handler.activity.pageIndex, handler.activity.groupId);
            String uid = Login.getUid(handler.activity);
            int size = handler.activity.groupChatMsgDbs.size();
            handler.activity.runOnUiThread(new PostHistoryToUiRunnable(this));
        } catch (Exception e) {
            // Any failure, including a null list from the query, is printed and no 257 message is
            // posted.
            e.printStackTrace();
        }
    }

    LoadChatHistoryThread(SendSecretSmsHandler handler) {
        this.handler = handler;
    }

    final SendSecretSmsHandler handler;
}
