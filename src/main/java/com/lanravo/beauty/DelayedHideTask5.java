/*
 * Posts a HideViewTask7 500 ms later through a new Handler, which binds to the calling thread's
 * Looper.
 */
package com.lanravo.beauty;

import android.os.Handler;

final class DelayedHideTask5 implements Runnable {

    final SendSecretSms owner;

    DelayedHideTask5(SendSecretSms owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        new Handler().postDelayed(new HideViewTask7(this), 500);
    }

}
