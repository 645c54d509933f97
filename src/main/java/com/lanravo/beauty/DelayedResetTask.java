/*
 * Middle step of the history-load chain: posts a ResetFlagTask 500 ms later on the current
 * thread's Handler, so isLoading clears after that delay.
 */
package com.lanravo.beauty;

import android.os.Handler;

final class DelayedResetTask implements Runnable {

    final LoadHistoryDoneTask owner;

    DelayedResetTask(LoadHistoryDoneTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        new Handler().postDelayed(new ResetFlagTask(this), 500);
    }
}
