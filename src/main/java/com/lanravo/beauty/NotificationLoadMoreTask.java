package com.lanravo.beauty;

final class NotificationLoadMoreTask implements Runnable {
    final NotificationListScrollListener scrollListener;

    NotificationLoadMoreTask(NotificationListScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public final void run() {
        Notification_Activity.loadMoreNotifications(this.scrollListener.activity);
        this.scrollListener.activity.loadingFlag = false;
        this.scrollListener.activity.hideLoading();
    }
}
