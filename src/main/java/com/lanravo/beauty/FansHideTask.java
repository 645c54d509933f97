/*
 * Runnable that calls Fans.loadFans for the stored userId with the flag false; it changes no view
 * itself.
 */
package com.lanravo.beauty;

final class FansHideTask implements Runnable {
    final Fans fans;

    FansHideTask(Fans fans) {
        this.fans = fans;
    }

    public final void run() {
        this.fans.loadFans(this.fans.userId, Boolean.valueOf(false));
    }
}
