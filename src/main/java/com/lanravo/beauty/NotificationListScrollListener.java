/*
 * Scroll listener that, on each scroll state change with the last row visible, starts a
 * NotificationLoadMoreTask on a new thread. It does so only while fewer items are held than
 * unreadCount and no load is running.
 */
package com.lanravo.beauty;

import android.widget.AbsListView;

final class NotificationListScrollListener implements AbsListView.OnScrollListener {
    final Notification_Activity activity;

    NotificationListScrollListener(Notification_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        if(this.activity.notificationAdapter != null) {
            if(view.getLastVisiblePosition() == view.getCount() - 1) {
                if(this.activity.notificationItems.size() < this.activity.unreadCount && !this.activity.loadingFlag) {
                    // The flag is set here, before the thread starts, and cleared by the task, so
                    // later scroll events cannot start a second load.
                    this.activity.loadingFlag = true;
                    (new Thread(new NotificationLoadMoreTask(this))).start();
                }

                return;
            }
        }

    }
}
