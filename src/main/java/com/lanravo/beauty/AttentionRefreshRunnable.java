package com.lanravo.beauty;

/**
 * When run, requests the follow list for the Attention's own uid field, passing Boolean true as
 * the second argument.
 */
final class AttentionRefreshRunnable implements Runnable {
    AttentionRefreshRunnable(Attention attention) {
        this.attention = attention;
    }

    public final void run() {
        this.attention.requestFollowList(this.attention.uid, Boolean.valueOf(true));
    }

    final Attention attention;
}
