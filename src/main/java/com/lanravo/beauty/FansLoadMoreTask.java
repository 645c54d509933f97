/*
 * Runs on the thread that FansScrollListener starts. It calls loadFans with false, clears the
 * loading flag that the listener set, then calls Fans.finishLoading.
 */
package com.lanravo.beauty;

final class FansLoadMoreTask implements Runnable {
    final FansScrollListener listener;

    FansLoadMoreTask(FansScrollListener fansScrollListener) {
        this.listener = fansScrollListener;
    }

    public final void run() {
        this.listener.fans.loadFans(this.listener.fans.userId, Boolean.valueOf(false));
        this.listener.fans.loading = false;
        Fans.finishLoading(this.listener.fans);
    }
}
