/*
 * Starts a background load of more fans when the scroll state changes at the end of the list.
 */
package com.lanravo.beauty;

import android.widget.AbsListView;

final class FansScrollListener implements AbsListView.OnScrollListener {
    final Fans fans;

    FansScrollListener(Fans fans) {
        this.fans = fans;
    }

    public final void onScrollStateChanged(AbsListView absListView, int i) {
        // The last row must be visible, fewer than fansCount fans held and no load running.
        // loading is set before the thread starts so that repeat callbacks are skipped.
        if (this.fans.fansList != null && absListView.getLastVisiblePosition() == absListView.getCount() - 1 && this.fans.fansList.size() < this.fans.fansCount && !this.fans.loading) {
            this.fans.loading = true;
            new Thread(new FansLoadMoreTask(this)).start();
        }
    }

    public final void onScroll(AbsListView absListView, int i, int i2, int i3) {
    }
}
