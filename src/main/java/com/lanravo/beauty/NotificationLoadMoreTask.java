/*
 * Background task that fetches the next notification page with false, then clears loadingFlag and
 * calls hideLoading so the scroll listener can start another load.
 */
package com.lanravo.beauty;

final class NotificationLoadMoreTask implements Runnable {
    final NotificationListScrollListener scrollListener;

    NotificationLoadMoreTask(NotificationListScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public final void run() {
        this.scrollListener.activity.fetchNotifications(false);
        this.scrollListener.activity.loadingFlag = false;
        this.scrollListener.activity.hideLoading();
    }
}
