/*
 * Last step of the history-load chain: clears isLoading on the SendSecretSms, three owner links
 * up.
 */
package com.lanravo.beauty;

final class ResetFlagTask implements Runnable {

    final DelayedResetTask owner;

    ResetFlagTask(DelayedResetTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.owner.owner.isLoading = false;
    }

}
