/*
 * Queues, at zero delay, a task that hides the constell loading layout; new Handler() needs the
 * running thread to have a Looper.
 */
package com.lanravo.beauty;

import android.os.Handler;

final class ConstellDismissDelayed implements Runnable {
    final UpdateConstell constell;

    ConstellDismissDelayed(UpdateConstell updateConstell) {
        this.constell = updateConstell;
    }

    @Override
    public final void run() {
        new Handler().postDelayed(new ConstellHideLoadingDelayed(this), 0);
    }
}
