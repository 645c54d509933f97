/*
 * Runs runLoadMessages for targetUid with false, then queues DelayedResetTask on the UI thread,
 * which clears isLoading about 500 ms later.
 */
package com.lanravo.beauty;

final class LoadHistoryDoneTask implements Runnable {

    final SendSecretSms owner;

    LoadHistoryDoneTask(SendSecretSms owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        SendSecretSms.runLoadMessages(owner, owner.targetUid, false);
        owner.runOnUiThread(new DelayedResetTask(this));
    }

}
