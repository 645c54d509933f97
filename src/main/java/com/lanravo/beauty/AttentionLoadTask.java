/*
 * Runnable that asks the Attention screen to request the follow list for its own uid, passing
 * true.
 */
package com.lanravo.beauty;

final class AttentionLoadTask implements Runnable {
    final Attention attention;

    AttentionLoadTask(Attention attention) {
        this.attention = attention;
    }

    @Override
    public final void run() {
        this.attention.requestFollowList(this.attention.uid, Boolean.valueOf(true));
    }
}
