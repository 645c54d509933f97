/*
 * Runnable that calls loadUnreadCount on the MainTab referenced by the given UpdateUnread.
 */
package com.lanravo.beauty;

final class UnreadFetchTask implements Runnable {
    final MainTab.UpdateUnread unread;
    UnreadFetchTask(MainTab.UpdateUnread unread) {
        this.unread = unread;
    }

    @Override
    public final void run() {
        unread.tab.loadUnreadCount();
    }
}
