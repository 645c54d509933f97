/*
 * Runnable whose only step is calling Fans.finishLoading for its Fans screen.
 */
package com.lanravo.beauty;

final class FansReloadTask implements Runnable {
    final Fans fans;

    FansReloadTask(Fans fans) {
        this.fans = fans;
    }

    public final void run() {
        Fans.finishLoading(this.fans);
    }
}
