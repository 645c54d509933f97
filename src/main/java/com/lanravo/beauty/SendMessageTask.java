/*
 * Calls sendImageMessage with targetUid and the string given at construction, then calls
 * refreshUnread on the owning screen.
 */
package com.lanravo.beauty;

final class SendMessageTask implements Runnable {

    final SendSecretSms owner;
    private final String message;

    SendMessageTask(SendSecretSms owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    public final void run() {
        owner.sendImageMessage(owner.targetUid, message);
        owner.refreshUnread();
    }

}
