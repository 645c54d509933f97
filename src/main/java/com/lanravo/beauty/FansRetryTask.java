/*
 * Runnable that reloads fans by calling loadFans with the stored userId and true.
 */
package com.lanravo.beauty;

final class FansRetryTask implements Runnable {
    final Fans fans;

    FansRetryTask(Fans fans) {
        this.fans = fans;
    }

    public final void run() {
        this.fans.loadFans(this.fans.userId, Boolean.valueOf(true));
    }
}
