/*
 * Worker thread started by the retry send listener. It saves one prepared StatusDetail to the chat
 * database under the logged-in uid, reaching the activity through listener, then handler, then
 * activity.
 */
package com.lanravo.beauty;

import com.lanravo.model.StatusDetail;

final class SendMessageRetryThread extends Thread {
    final SendMessageRetryClickListener clickListener;

    private final StatusDetail statusDetail;

    SendMessageRetryThread(SendMessageRetryClickListener clickListener, StatusDetail statusDetail) {
        this.clickListener = clickListener;
        this.statusDetail = statusDetail;
    }

    @Override
    public final void run() {
        clickListener.handler.activity.chatDb.saveMessage(statusDetail, Login.getUid(clickListener.handler.activity));
    }
}
