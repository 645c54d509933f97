/*
 * Runnable that calls runLoadMessages for the owner's targetUid with true.
 */
package com.lanravo.beauty;

final class LoadHistoryTask implements Runnable {

    final SendSecretSms owner;

    LoadHistoryTask(SendSecretSms owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        SendSecretSms.runLoadMessages(owner, owner.targetUid, true);
    }
}
