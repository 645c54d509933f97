/*
 * Saves one StatusDetail to the activity's chatDb under the uid from Login.getUid, doing the
 * database write on this worker thread.
 */
package com.lanravo.beauty;

import com.lanravo.model.StatusDetail;

final class SendSecretSmsThread extends Thread {
    private final StatusDetail message;

    SendSecretSmsThread(SendSecretSmsNew activity, StatusDetail message) {
        this.activity = activity;
        this.message = message;
    }

    public final void run() {
        activity.chatDb.saveMessage(message, Login.getUid(activity));
    }

    final SendSecretSmsNew activity;
}
