/*
 * Runnable that calls Fans.loadFans for the screen's stored userId with the flag true.
 */
package com.lanravo.beauty;

final class FansFirstPageTask implements Runnable {
    final Fans fans;

    FansFirstPageTask(Fans fans) {
        this.fans = fans;
    }

    public final void run() {
        this.fans.loadFans(this.fans.userId, Boolean.valueOf(true));
    }
}
