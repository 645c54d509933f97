/*
 * Thread started by the plain send listener. It writes the prepared StatusDetail to the chat
 * database under the current uid, off the UI thread.
 */
package com.lanravo.beauty;

import com.lanravo.model.StatusDetail;

final class SendMessageThread extends Thread {
    final SendMessageClickListener clickListener;

    private final StatusDetail statusDetail;

    SendMessageThread(SendMessageClickListener clickListener, StatusDetail statusDetail) {
        this.clickListener = clickListener;
        this.statusDetail = statusDetail;
    }

    @Override
    public final void run() {
        clickListener.handler.activity.chatDb.saveMessage(statusDetail, Login.getUid(clickListener.handler.activity));
    }
}
