/*
 * Runnable that passes the screen's stored userId and true to Fans.loadFans.
 */
package com.lanravo.beauty;

final class FansLoadTask implements Runnable {
    final Fans fans;

    FansLoadTask(Fans fans) {
        this.fans = fans;
    }

    public final void run() {
        this.fans.loadFans(this.fans.userId, Boolean.valueOf(true));
    }
}
