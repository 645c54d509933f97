/*
 * Calls sendImageMessage with targetUid and the StoragePaths.tempPicFile path, then calls
 * refreshUnread on the owning screen.
 */
package com.lanravo.beauty;

import com.lanravo.utils.StoragePaths;

final class SendDefaultMessageTask implements Runnable {

    final SendSecretSms owner;

    SendDefaultMessageTask(SendSecretSms owner) {
        this.owner = owner;
    }

    public void run() {
        owner.sendImageMessage(owner.targetUid, StoragePaths.tempPicFile);
        owner.refreshUnread();
    }
}
