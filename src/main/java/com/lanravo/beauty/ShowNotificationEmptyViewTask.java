package com.lanravo.beauty;

final class ShowNotificationEmptyViewTask implements Runnable {
    final NotificationListHandler handler;

    ShowNotificationEmptyViewTask(NotificationListHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        this.handler.activity.emptyLayout.setVisibility(0);
    }
}
