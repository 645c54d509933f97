/*
 * Scroll listener that starts a SecretLoadMoreTask on a new thread on any scroll state change with
 * the last letter row visible. It does so only while fewer letters are held than unreadCount and
 * no load is running.
 */
package com.lanravo.beauty;

import android.widget.AbsListView;

final class SecretListScrollListener implements AbsListView.OnScrollListener {
    final Notification_Activity activity;

    SecretListScrollListener(Notification_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        if(this.activity.letterAdapter != null) {
            if(view.getLastVisiblePosition() == view.getCount() - 1) {
                if(this.activity.letterItems.size() < this.activity.unreadCount && !this.activity.loadingFlag) {
                    // loadingFlag and unreadCount are the same fields the notification list uses,
                    // so a load running for either list blocks the other.
                    this.activity.loadingFlag = true;
                    (new Thread(new SecretLoadMoreTask(this))).start();
                }

                return;
            }
        }

    }
}
