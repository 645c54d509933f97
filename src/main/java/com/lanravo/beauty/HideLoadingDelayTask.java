/*
 * Runnable that posts a HideLoadingViewTask with zero delay to a new Handler bound to the calling
 * thread's looper.
 */
package com.lanravo.beauty;

import android.os.Handler;

final class HideLoadingDelayTask implements Runnable {
    final Register register;

    HideLoadingDelayTask(Register register) {
        this.register = register;
    }

    @Override
    public final void run() {
        (new Handler()).postDelayed(new HideLoadingViewTask(this), 0L);
    }
}
