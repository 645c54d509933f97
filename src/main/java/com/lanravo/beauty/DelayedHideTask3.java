/*
 * Posts a HideViewTask4 with zero delay through a Handler bound to the running thread's looper, so
 * the fans loading layout is hidden on a later pass.
 */
package com.lanravo.beauty;

import android.os.Handler;

final class DelayedHideTask3 implements Runnable {
    final Fans fans;

    DelayedHideTask3(Fans fans) {
        this.fans = fans;
    }

    public final void run() {
        new Handler().postDelayed(new HideViewTask4(this), 0);
    }
}
